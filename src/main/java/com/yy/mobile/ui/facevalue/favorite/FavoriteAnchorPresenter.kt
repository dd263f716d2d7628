/*
 * Loads the logged-in user's list of liked anchors one page at a time and forwards each result to
 * the attached view. Both list requests run on the io scheduler and deliver on the main thread,
 * and every subscription goes into a shared CompositeDisposable that is cleared in onDestroy.
 * mPageNo is the shared paging state: requestData resets it to 1, requestLoadMore advances it, and
 * a failed load-more rolls it back. Unliking an anchor and the two navigation methods do not touch
 * the paging state.
 */
package com.yy.mobile.ui.facevalue.favorite

import android.content.Context

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.YYSchedulers
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.beauty.IbeautyCore
import com.yymobile.core.live.livecore.JoinChannelIntent
import com.yymobile.core.statistic.IHiidoStatisticCore

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class FavoriteAnchorPresenter: FavoriteAnchorContract.Presenter<FavoriteAnchorContract.View>() {

    companion object {
        private const val TAG = "FavoriteAnchorPresenter"
    }

    /**
     * Last page number requested; each page holds up to mPageSize (20) anchors.
     */
    private var mPageNo: Int = 1
    private val mPageSize: Int = 20
    private val mDisposables = CompositeDisposable()

    override fun requestData() {
        val uid = LoginUtil.getUid()
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).hdid
        // A refresh always restarts from the first page, discarding any load-more progress.
        mPageNo = 1
        mDisposables.add(
                (CoreManager.getCore(IbeautyCore::class.java) as IbeautyCore).likeListReq(uid, mPageNo, mPageSize, hdid)
                        .subscribeOn(YYSchedulers.io)
                        .observeOn(YYSchedulers.mainThread)
                        .subscribe(Consumer<Beauty.LikeListResp> {
                            MLog.info(TAG, "requestData anchors:${it.anchors.size}")
                            // An empty first page shows the no-data view instead of passing an
                            // empty list to finishRefresh.
                            if(it.anchors.size == 0){
                                view?.showNoDataView()
                            }else {
                                // An isLastPage value of 1 tells the view there are no further
                                // pages.
                                view?.finishRefresh(it.anchors.toMutableList(), it.isLastPage == 1)
                            }
                        }, Consumer {
                            MLog.error(TAG, it)
                            view?.showNoDataView()
                        })
        )
    }

    override fun requestLoadMore() {
        val uid = LoginUtil.getUid()
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).hdid
        // The counter is advanced before the request is sent, so after a refresh the first
        // load-more asks for page 2.
        val pageNo = ++mPageNo
        mDisposables.add(
                (CoreManager.getCore(IbeautyCore::class.java) as IbeautyCore).likeListReq(uid, pageNo, mPageSize, hdid)
                        .subscribeOn(YYSchedulers.io)
                        .observeOn(YYSchedulers.mainThread)
                        .subscribe(Consumer<Beauty.LikeListResp> {
                            MLog.info(TAG, "requestMoreData anchors:${it.anchors.size}")
                            view?.finishLoadMore(it.anchors.toMutableList(), it.isLastPage == 1)
                        }, Consumer {
                            MLog.error(TAG, it)
                            // Roll back only if nothing has moved the counter since this request
                            // was sent. For example, if page 2 fails while mPageNo is still 2, it
                            // goes back to 1 and the next load-more retries page 2. If a refresh
                            // has already reset it to 1, it is left alone.
                            if (mPageNo == pageNo) mPageNo = pageNo - 1
                            // An empty list with isLastPage false ends the loading state but still
                            // allows another load-more attempt.
                            view?.finishLoadMore(mutableListOf(), false)
                        })
        )
    }

    override fun dislikeAnchor(anchorUid: Long) {
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).hdid
        val uid = LoginUtil.getUid()
        mDisposables.add(
                (CoreManager.getCore(IbeautyCore::class.java) as IbeautyCore).cancelLikeReq(uid, anchorUid, hdid)
                        .observeOn(YYSchedulers.mainThread)
                        .subscribe(Consumer<Beauty.CancelLikeResp> {
                            MLog.info(TAG, "dislikeAnchor result:${it.result}")
                            // Only a result of 1 counts as success; any other value or an error
                            // reports failure for the same anchorUid.
                            if(it.result == 1){
                                view?.onDislikeResult(anchorUid, true)
                            }else{
                                view?.onDislikeResult(anchorUid, false)
                            }
                        }, Consumer {
                            MLog.error(TAG, "dislikeAnchor error $it")
                            view?.onDislikeResult(anchorUid, false)
                        })
        )
    }

    override fun toLivingChannel(context: Context, sid: Long, ssid: Long) {
        MLog.info(TAG, "toLivingChannel sid:$sid ssid:$ssid")
        JoinChannelIntent.instance(sid, ssid).src(23).build().joinChannel(context)
    }

    override fun toPersonPage(context: Context, uid: Long) {
        MLog.info(TAG, "toPersonPage uid:$uid")
        NavigationUtils.toPersonPage(context, uid)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending callbacks so they no longer reach the view after destroy; clear keeps the
        // container reusable, unlike dispose.
        mDisposables.clear()
    }
}
