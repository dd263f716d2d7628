/*
 * Sends a badge ClearReq for the current user and device through the ent core and republishes the
 * reply on the default RxBus. The request goes out on the io scheduler, and the reply is handled
 * on the Android main thread. Successful replies become a BadgeMsg wrapped in BadgeTipsEventArgs,
 * and failures are only logged.
 */
package com.yy.mobile.ui.utils

import android.annotation.SuppressLint
import com.yy.ent.mobile.growth.domain.pb.nano.BadgeTips.ClearReq
import com.yy.ent.mobile.growth.domain.pb.nano.BadgeTips.ClearRsp
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.homeapi.events.BadgeTipsEventArgs
import com.yy.mobile.plugin.homepage.core.statistic.hiido.HiidoReportHelper
import com.yy.mobile.ui.badge.BadgeMsg
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object BadgeTips {
    private const val TAG = "BadgeTips"

    /**
     * The Disposable from subscribe is not kept, so nothing here can cancel the request; the
     * annotation silences the lint check for that ignored result.
     */
    @SuppressLint("CheckResult")
    public fun queryBadgeTips(){

        val clearReq = ClearReq()
        clearReq.uid = LoginUtil.getUid()
        clearReq.hdid = HiidoReportHelper.getHdid()
        clearReq.num = 0
        MLog.info(TAG, "badge uid = ${clearReq.uid} hdid = ${clearReq.hdid}")
        // The ClearRsp class tells sendAsSingle which reply type to decode; subscribeOn keeps the
        // send off the caller's thread.
        ICoreManagerBase.getEntCore().sendAsSingle(ClearRsp::class.java,clearReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    MLog.info(TAG, "badge msg = ${rsp.msg}")
                    val badgeMsg = BadgeMsg()
                    badgeMsg.result = rsp.result
                    badgeMsg.msg = rsp.msg
                    // Only result and msg are copied over; subscribers of BadgeTipsEventArgs
                    // receive them on the main thread.
                    RxBus.getDefault().post(BadgeTipsEventArgs(badgeMsg))
                }, { error ->
                    MLog.info(TAG, error.message)
                })

    }
}
