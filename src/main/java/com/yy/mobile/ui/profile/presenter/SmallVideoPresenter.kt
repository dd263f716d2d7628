/*
 * Loads one page of a user's short videos and songs through ISmallVideoCore, converts each
 * VideoInfo into a SmallVideoModel on the main thread, and hands the page to the ISmallVideoView
 * with the end flag. Each outcome also goes through onRequestFinish, which gets true only for a
 * successful non-empty page. One subscription is kept in dispose, and a new request or onDestroy
 * cancels it.
 */
package com.yy.mobile.ui.profile.presenter

import com.yy.mobile.ui.profile.model.SmallVideoModel
import com.yy.mobile.ui.profile.view.ISmallVideoView
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.sv.videoinfo.bean.proto.nano.ShortVideoAndShenQu.GetShortVideoAndShenquResp
import com.yy.sv.videoinfo.bean.proto.nano.ShortVideoAndShenQu.VideoInfo
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.profile.ISmallVideoCore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SmallVideoPresenter : BaseRequestPresenter<ISmallVideoView>() {

    private var core: ISmallVideoCore? = null
    /**
     * Holds the end flag from the last response whose result code was zero.
     */
    private var isEnd = false
    var dispose: Disposable? = null

    /**
     * offset goes to the core unchanged, next to PAGE_SIZE. For example, offset 40 asks for 20
     * items starting at position 40.
     */
    override fun request(uid: Long, offset: Int) {
        // A request goes out only while core is null. The core used below is fetched again on each
        // call.
        if (core == null) {
            val smallVideoCore = ICoreManagerBase.getCore(ISmallVideoCore::class.java)
            // 上次请求没有结束 再次进入请求之前需要进行取消操作
            RxUtils.dispose(dispose)
            // Results arrive on the main thread, so the view callbacks below can touch the UI.
            dispose = smallVideoCore.requestSmallVideoAndShenQuList(uid, offset, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp: GetShortVideoAndShenquResp ->
                    if (resp.result != 0) {
                        MLog.error(SmallVideoPresenter.TAG, "服务器返回数据失败")
                        onRequestFinish(false)
                        return@Consumer
                    } else {
                        // isEnd is stored before conversion, so it is updated even when the page
                        // turns out empty.
                        isEnd = resp.isEnd
                        val videoList = ArrayList<SmallVideoModel>()
                        val iter: Iterator<VideoInfo?> = resp.videoInfos.iterator()
                        while (iter.hasNext()) {
                            val videoInfo: VideoInfo? = iter.next()
                            val smallModel = SmallVideoModel()
                            // A null entry in videoInfos makes this !! throw, which stops the
                            // conversion of this response.
                            smallModel.type = videoInfo!!.type
                            smallModel.title = videoInfo!!.title
                            smallModel.snapshotUrl = videoInfo!!.snapshotUrl
                            smallModel.dpi = videoInfo!!.dpi
                            smallModel.commentCount = videoInfo!!.commentCount
                            smallModel.likeCount = videoInfo!!.likeCount
                            smallModel.resid = videoInfo!!.resid
                            smallModel.shareCount = videoInfo!!.shareCount
                            smallModel.redirectUrl = videoInfo!!.redirectUrl
                            smallModel.watchCount = videoInfo!!.watchCount
                            smallModel.resUrl = videoInfo!!.resUrl
                            smallModel.songName = videoInfo!!.songname
                            smallModel.ownerName = videoInfo!!.ownername
                            smallModel.uid = videoInfo!!.uid
                            // 1为视频。2为神曲
                            smallModel.resourceType = videoInfo!!.resourcetype
                            videoList.add(smallModel)
                            MLog.debug(SmallVideoPresenter.TAG, videoInfo.toString())
                        }
                        // An empty page counts as a failure even if the server marked it as the
                        // end. The view therefore never gets an empty list.
                        if (videoList.size > 0) {
                            onRequestFinish(true)
                            view?.onRequestResult(videoList, isEnd)
                        } else {
                            MLog.error(SmallVideoPresenter.TAG, "load size <= 0")
                            onRequestFinish(false)
                        }
                    }
                }, Consumer<Throwable?> { throwable: Throwable? ->
                    MLog.error(SmallVideoPresenter.TAG, throwable)
                    // Errors from the stream end the request the same way as a bad result code.
                    onRequestFinish(false)
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an in-flight request so that no callback arrives after destruction.
        RxUtils.dispose(dispose)
    }

    companion object {
        private const val TAG = "SmallVideoPresenter"
        private const val PAGE_SIZE = 20
    }
}
