/*
 * Fetches a HomeItemInfo for an aid through RequestManager and publishes the result on dummyData,
 * or a Throwable on the LiveData returned by catchException. fetchDummyData starts the request in
 * a coroutine on Dispatchers.IO under fetchDummyJob. onCleared cancels that job.
 */
package com.yy.mobile.ui.profile.anchor.personalpage.dummy

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.mobile.http.RequestManager
import com.yy.mobile.util.log.MLog
import com.yymobile.core.UrlSettings
import com.yymobile.core.live.livedata.HomeItemInfo
import com.yymobile.core.utils.CommonParamUtil

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PushDummyViewModel : ViewModel() {

    private val _dummyData = MutableLiveData<HomeItemInfo>()
    private val _exception = MutableLiveData<Throwable>()

    val dummyData: MutableLiveData<HomeItemInfo>
        get() = _dummyData

    fun catchException(): MutableLiveData<Throwable> {
        return _exception
    }

    /**
     * This one Job is the parent of every coroutine that fetchDummyData launches, so cancelling it
     * in onCleared stops any of them still running.
     */
    private val fetchDummyJob: CompletableJob = Job()

    /**
     * Each call launches a new coroutine, and repeated calls for the same aid are not merged.
     */
    fun fetchDummyData(aid: String) {
        CoroutineScope(Dispatchers.IO + fetchDummyJob).launch {
            asyncFetchDummyData(aid)
        }
    }

    /**
     * 请求假数据
     */
    @SuppressLint("CheckResult")
    private fun asyncFetchDummyData(aid: String) {
        RequestManager.instance().getNetData(
            UrlSettings.PERSONAL_PAGE_FAKE_USER_URL,
            CommonParamUtil.fillCommonParamPrivacy().apply {
                // The aid is added to the common privacy parameter map that fillCommonParamPrivacy
                // builds.
                put("aid", aid)
            },
            HomeItemInfo::class.java
        ).subscribe({ data ->
            data.data?.let {
                _dummyData.value = it
            } ?: run {
                _exception.value = Throwable("data is null")
            }
            MLog.info(TAG, "asyncFetchDummyData: ${data.data}")
        }) {
            MLog.info(TAG, "asyncFetchDummyData exception: ${it.message}")
            // Request errors go to the same LiveData as the null-data case, so one observer of
            // catchException sees both kinds of failure.
            _exception.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        fetchDummyJob.cancel()
    }

    companion object {
        const val TAG: String = "PushDummyViewModel"
    }

}
