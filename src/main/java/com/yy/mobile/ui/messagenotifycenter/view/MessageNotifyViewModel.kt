/*
 * Loads locally stored notification messages page by page, keeps only those whose msgClassify
 * matches the id given to setClassifyId, sorts them newest first and publishes them through
 * LiveData. requestMessageList and reLoadMessageList fetch a first page into msgList, and
 * requestMoreList fetches the following page into moreMsgList. All three share the mCurStartIndex
 * offset and the mCurSelectType sub-type. Each fetch also adds any unseen classifyId, with a
 * display name, to businessTypeMap. Every subscription is held in one CompositeDisposable that is
 * cleared with the ViewModel.
 */
package com.yy.mobile.ui.messagenotifycenter.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.mobile.ui.messagenotifycenter.MessageNotifyMgr
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.TreeMap

class MessageNotifyViewModel : ViewModel() {

    /**
     * Wraps MLog.info with this class's tag so every log line here carries the same tag.
     */
    private val printNormalLog = { msg: String ->
        MLog.info(TAG, msg)
    }

    /**
     * Compared as a string against each message's msgClassify. Until setClassifyId is called it
     * stays 0, so only messages whose msgClassify is "0" pass the filter.
     */
    private var mClassifyId = 0

    /**
     * Offset into the local store for the next requestMoreList. It counts raw fetched rows, so it
     * can run ahead of the number of messages shown.
     */
    private var mCurStartIndex = 0
    private val mDis = CompositeDisposable()

    private val mMsgList = MutableLiveData<List<BaseTemplateMessage>>()
    val msgList: MutableLiveData<List<BaseTemplateMessage>>
        get() = mMsgList

    private val mMoreMsgList = MutableLiveData<List<BaseTemplateMessage>>()
    val moreMsgList: MutableLiveData<List<BaseTemplateMessage>>
        get() = mMoreMsgList

    /**
     * Set only to false in this class, when a fetched page has no messages left after filtering.
     */
    private val mHaveData = MutableLiveData<Boolean>()
    val haveData: MutableLiveData<Boolean>
        get() = mHaveData

    // -1 is the "all" entry
    val businessTypeMap: TreeMap<Int, String> =
        TreeMap<Int, String>().apply { put(-1, "\u5168\u90e8") }

    /**
     * Starts at -1, the key of the all entry in businessTypeMap, and is replaced by
     * reLoadMessageList.
     */
    var mCurSelectType = -1

    /**
     * The filter reads mClassifyId when each response is mapped, so the value at that moment
     * decides which messages are kept.
     */
    fun setClassifyId(classifyId: Int){
        mClassifyId = classifyId
    }

    fun requestMessageList() {
        printNormalLog("requestMessageList classifyId = $mCurSelectType")
        // Resetting before the call makes this page start at offset 0, whatever earlier paging
        // did.
        mCurStartIndex = 0
        var rawCount = 0

        // Because of the safe calls, if requestLocalMsgList returns null nothing is subscribed and
        // no LiveData changes.
        MessageNotifyMgr.requestLocalMsgList(mCurSelectType, mCurStartIndex, DEFAULT_PAGE_SIZE, FROM)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map { resList ->
                rawCount = resList.size
                // map comes after observeOn, so the filtering and the businessTypeMap writes run
                // on the main thread. rawCount, written here, is read later in the subscriber on
                // that same thread.
                val retList = resList.filter {
                    it.msgClassify == mClassifyId.toString()
                }
                retList.forEach {
                    // Only the first message seen for a classifyId names the entry; later messages
                    // with another messageName do not overwrite it. A classifyId that is not a
                    // decimal integer makes toInt throw, and the error goes to
                    // RxUtils.errorConsumer.
                    if (!businessTypeMap.containsKey(it.classifyId.toInt())) {
                        // Prefers the message's own name and falls back to the core's name lookup
                        // for that id.
                        val name = if (!it.messageName.isNullOrEmpty()){
                            it.messageName
                        }else{
                            CoreFactory.getCore(IMessageNotifyCenterCore::class.java)
                                .getClassifyNameByClassifyId((it.classifyId.toInt()),true)
                        }
                        businessTypeMap[it.classifyId.toInt()] = name
                    }
                }
                printNormalLog("requestMessageList filter retList size = ${retList.size}")
                retList
            }
            ?.subscribe({ list ->
                printNormalLog("requestMessageList response size = ${list?.size}")
                // The next page offset is the size of the raw page, not of the filtered result.
                // With 30 fetched and 12 kept, the offset becomes 30.
                mCurStartIndex = rawCount
                // An empty filtered page returns before msgList is set. Observers keep the
                // previous list and only haveData changes, while the offset has still moved past
                // the raw rows.
                if (list.isNullOrEmpty()) {
                    mHaveData.value = false
                    printNormalLog("requestMessageList list is null")
                    return@subscribe
                }

                // Orders by messageTime descending, so times 5, 9, 7 come out as 9, 7, 5.
                // sortedWith is stable, so equal times keep their fetched order.
                val sortedList = list.sortedWith { lhs, rhs ->
                    val lhsTime = lhs.messageTime
                    val rhsTime = rhs.messageTime
                    when {
                        lhsTime == rhsTime -> 0

                        lhsTime > rhsTime -> -1
                        else -> 1
                    }
                }
                mMsgList.value = sortedList
            }, RxUtils.errorConsumer(FROM))
            ?.let { mDis.add(it) }
    }

    fun requestMoreList() {
        printNormalLog("requestMoreList mCurSelectType = $mCurSelectType, mCurStartIndex = $mCurStartIndex")
        var rawCount = 0

        // Starts at mCurStartIndex, which the last first-page request or earlier requestMoreList
        // calls have moved forward.
        MessageNotifyMgr.requestLocalMsgList(mCurSelectType, mCurStartIndex,
            DEFAULT_PAGE_SIZE, FROM)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map { resList ->
                val retList = resList.filter {
                    it.msgClassify == mClassifyId.toString()
                }
                retList.forEach {
                    if (!businessTypeMap.containsKey(it.classifyId.toInt())) {
                        val name = if (!it.messageName.isNullOrEmpty()){
                            it.messageName
                        }else{
                            CoreFactory.getCore(IMessageNotifyCenterCore::class.java)
                                .getClassifyNameByClassifyId((it.classifyId.toInt()),true)
                        }
                        businessTypeMap[it.classifyId.toInt()] = name
                    }
                }
                rawCount = resList.size
                printNormalLog("requestMoreList filter retList size = ${retList.size}")
                retList
            }
            ?.subscribe({ list ->
                mCurStartIndex += rawCount
                printNormalLog("requestMoreList response size = ${list?.size}")
                if (list.isNullOrEmpty()) {
                    mHaveData.value = false
                    printNormalLog("requestMoreList list is null")
                    return@subscribe
                }

                val sortedList = list.sortedWith { lhs, rhs ->
                    val lhsTime = lhs.messageTime
                    val rhsTime = rhs.messageTime
                    when {
                        lhsTime == rhsTime -> 0
                        lhsTime > rhsTime -> -1
                        else -> 1
                    }
                }
                // Holds only this page's messages, not the accumulated list.
                mMoreMsgList.value = sortedList
            }, RxUtils.errorConsumer(FROM))
            ?.let { mDis.add(it) }
    }

    /**
     * Like requestMessageList, this path updates mCurStartIndex from the response.
     */
    fun reLoadMessageList(classifyId: Int) {
        printNormalLog("reLoadMessageList classifyId = $classifyId")

        // Storing the sub-type here makes later requestMoreList calls page through the same
        // sub-type.
        mCurSelectType = classifyId
        mCurStartIndex = 0
        var rawCount = 0

        MessageNotifyMgr.requestLocalMsgList(mCurSelectType, mCurStartIndex,
            DEFAULT_PAGE_SIZE, FROM)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map { resList ->
                val retList = resList.filter {
                    it.msgClassify == mClassifyId.toString()
                }
                retList.forEach {
                    if (!businessTypeMap.containsKey(it.classifyId.toInt())) {
                        val name = if (!it.messageName.isNullOrEmpty()){
                            it.messageName
                        }else{
                            CoreFactory.getCore(IMessageNotifyCenterCore::class.java)
                                .getClassifyNameByClassifyId((it.classifyId.toInt()),true)
                        }
                        businessTypeMap[it.classifyId.toInt()] = name
                    }
                }
                rawCount = resList.size
                printNormalLog("reLoadMessageList filter retList size = ${retList.size}")
                retList
            }
            ?.subscribe({ list ->
                printNormalLog("reLoadMessageList response size = ${list?.size}")
                mCurStartIndex = rawCount
                if (list.isNullOrEmpty()) {
                    mHaveData.value = false
                    printNormalLog("reLoadMessageList list is null")
                    return@subscribe
                }

                val sortedList = list.sortedWith { lhs, rhs ->
                    val lhsTime = lhs.messageTime
                    val rhsTime = rhs.messageTime
                    when {
                        lhsTime == rhsTime -> 0
                        lhsTime > rhsTime -> -1
                        else -> 1
                    }
                }
                mMsgList.value = sortedList
            }, RxUtils.errorConsumer(FROM))
            ?.let { mDis.add(it) }
    }

    /**
     * Marks the given classify's messages read through MessageNotifyMgr; none of the lists or the
     * offset here change.
     */
    fun onBackPress(classify : Int) {
        MessageNotifyMgr.updateAllMsgReadByClassifyId(classify)
    }

    fun updateAllMessageRead(classifyId: Int) {
        printNormalLog("updateAllMessageRead start")
        // Passes the current sub-type together with the given classify id.
        MessageNotifyMgr.updateAllBusinessMsgRead(mCurSelectType, classifyId)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending subscriptions stops results from being posted to LiveData after
        // the ViewModel is cleared.
        mDis.clear()
    }

    companion object {
        private const val TAG = "MessageNotifyViewModel"
        /**
         * Sent as the page size with every request.
         */
        private const val DEFAULT_PAGE_SIZE = 30
        private const val FROM = "MessageNotifyViewModel"
    }
}
