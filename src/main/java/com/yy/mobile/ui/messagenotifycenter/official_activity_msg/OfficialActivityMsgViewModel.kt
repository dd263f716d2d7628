/*
 * Loads official activity messages page by page through IOfficiaActivityCore and exposes the
 * growing list as LiveData. requestMessage fetches a first page of 10 and appends it.
 * requestMoreMessage then fetches further pages, sending back the appData from the latest
 * response, and puts them at the front of the list. Both share mItemList, appData and the
 * end-of-data flag, handle results on the main thread, and are cancelled through one
 * CompositeDisposable when the ViewModel is cleared.
 */
package com.yy.mobile.ui.messagenotifycenter.official_activity_msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.im.IOfficiaActivityCore
import com.yymobile.core.im.activity.ActivityMsgInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class OfficialActivityMsgViewModel : ViewModel() {

    companion object {
        const val TAG = "OfficialActivityMsgViewModel"
    }

    private val mDisposables = CompositeDisposable()

    /**
     * The empty list is posted, so observers get it once the main thread runs the post, not at
     * construction.
     */
    private val msgItems = MutableLiveData<List<ActivityMsgInfo>>().apply {
        postValue(emptyList())
    }
    val mMsgItems: LiveData<List<ActivityMsgInfo>> = msgItems

    /**
     * Starts empty and is replaced by each response's appData, which the next page request sends
     * back unchanged.
     */
    private var appData = ""
    /**
     * Holds every page received; this same instance is posted each time, so observers share one
     * mutable list.
     */
    private val mItemList = arrayListOf<ActivityMsgInfo>()

    // Set once the server returns fewer items than requested
    private var mIsNoNeedRequest = false

    override fun onCleared() {
        super.onCleared()
        // Cancels pending requests so no callback changes the list after the ViewModel is cleared.
        mDisposables.dispose()
    }

    fun requestMessage() {
        mDisposables.add(
            ICoreManagerBase.getCore(IOfficiaActivityCore::class.java)!!.requestMsgList(0, 10, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.error(
                        TAG, "requestMessage response is $it"
                    )
                    appData = it.appData
                    // Each entry gets false as its first argument whatever the server sent; a page
                    // of fewer than 10, such as 7, sets the end flag.
                    val itemList = it.msgList.map {
                        ActivityMsgInfo(
                            false,
                            it.id,
                            it.type,
                            it.content,
                            it.beginTime,
                            it.endTime,
                            it.publishTime,
                            it.customMsgId
                        )
                    }.also { item -> if (item.size < 10) mIsNoNeedRequest = true }
                    mItemList.addAll(itemList)
                    msgItems.postValue(mItemList)
                }, { MLog.error(TAG, "requestMessage error msg is ${it.message}") })
        )
    }

    fun requestMoreMessage(offset: Int, size: Int = 10) {
        // The flag is never cleared, so once set no further server call is made and the current
        // list is just reposted.
        if (mIsNoNeedRequest) {
            msgItems.postValue(mItemList)
            return
        }
        mDisposables.add(
            ICoreManagerBase.getCore(IOfficiaActivityCore::class.java)!!
                .requestMsgList(offset, size, appData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.error(
                        TAG, "requestMoreMessage response is $it"
                    )
                    appData = it.appData
                    // The end check uses the requested size: asking for 10 and getting 4 sets the
                    // flag.
                    val items = it.msgList.map {
                        ActivityMsgInfo(
                            false,
                            it.id,
                            it.type,
                            it.content,
                            it.beginTime,
                            it.endTime,
                            it.publishTime,
                            it.customMsgId
                        )
                    }.also { ite -> if (ite.size < size) mIsNoNeedRequest = true }
                    // New pages go before existing ones: with [A,B] held and [C,D] received, the
                    // list becomes [C,D,A,B].
                    mItemList.addAll(0, items)
                    msgItems.postValue(mItemList)
                }, {
                    MLog.error(TAG, "requestMoreMessage error msg is ${it.message}")
                    // On failure the unchanged list is reposted so observers still get a value.
                    msgItems.postValue(mItemList)
                })
        )
    }

    fun requestMsgVisited() {
        // The response is only logged; no state changes.
        mDisposables.add(
            ICoreManagerBase.getCore(IOfficiaActivityCore::class.java)!!.requestMsgVisited()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ MLog.error(TAG, "requestMsgVisited response value is $it") },
                    { MLog.error(TAG, "requestMsgVisited error msg is ${it.message}") })
        )
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns this ViewModel, cast to T without a check.
            return OfficialActivityMsgViewModel() as T
        }
    }

}
