/*
 * Supplies banner data to the discovery page. fetchBannerData subscribes to the repository's
 * request and posts either the parsed result or, on any error, an empty InteractBannerInfo into
 * the one LiveData that discoverBannerRepo returns.
 */
package com.yy.mobile.ui.interact.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.mobile.ui.interact.bean.InteractBannerInfo
import com.yy.mobile.ui.interact.repo.InteractDataRepo
import com.yy.mobile.util.log.MLog

@SuppressLint("CheckResult")
class InteractModel : ViewModel() {

    companion object {
        const val TAG = "InteractModel"
        /**
         * Kept in the companion, so every InteractModel instance reads and posts to this same
         * LiveData.
         */
        private var mBannerData: MutableLiveData<InteractBannerInfo> = MutableLiveData<InteractBannerInfo>()
    }


    fun discoverBannerRepo(): MutableLiveData<InteractBannerInfo> {
        return mBannerData
    }

    fun fetchBannerData() {
        InteractDataRepo.requestDiscoverBannerData().subscribe({
            MLog.info(TAG, "[fetchBannerData]: $it")
            mBannerData.postValue(it)
        }, {
            mBannerData.postValue(InteractBannerInfo())
            MLog.error(TAG, "[fetchBannerData] failed: ", it)
        })
    }

}
