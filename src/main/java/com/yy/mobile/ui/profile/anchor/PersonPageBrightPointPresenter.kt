/*
 * Fetches one page of an anchor's bright-point videos by uid and offset, wraps each returned video
 * info in a PersonPageBrightPointEntity and passes the list and the response's end flag to the
 * view. Both subscription and delivery run on the Android main thread. Every path ends with
 * onRequestFinish, so the base presenter always learns whether the page succeeded.
 */
package com.yy.mobile.ui.profile.anchor

import android.annotation.SuppressLint

import com.yy.mobile.proto.nano.AnchorBrightFeed.GetAnchorBrightVideoListReq
import com.yy.mobile.proto.nano.AnchorBrightFeed.GetAnchorBrightVideoListResp
import com.yy.mobile.ui.profile.presenter.BaseRequestPresenter
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class PersonPageBrightPointPresenter : BaseRequestPresenter<IPersonPageBrightPointView>() {

    @SuppressLint("CheckResult")
    override fun request(uid: Long, offset: Int) {
        val request = GetAnchorBrightVideoListReq()
        request.aid = uid
        request.offset = offset
        ICoreManagerBase.getEntCore().sendAsFlowable(GetAnchorBrightVideoListResp::class.java, request)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resp ->
                MLog.info("PersonPageBrightPointFragment", "requestPersonPageBrightPoint $resp")

                val videoList = resp.videoInfos.map { item ->
                    PersonPageBrightPointEntity(item)
                }.toMutableList()

                // An empty page counts as a failure: the view is not called and onRequestFinish
                // gets false, the same as a network error.
                if (videoList.isNotEmpty()) {
                    // If the view is already detached, getView() is null and the list is dropped,
                    // but the request is still reported as successful.
                    getView()?.onRequestResult(videoList, resp.isEnd)
                    onRequestFinish(true)
                } else {
                    onRequestFinish(false)
                }
            }, Consumer { error ->
                MLog.info("PersonPageBrightPointFragment", "requestPersonPageBrightPoint $error")
                onRequestFinish(false)
            })
    }
}
