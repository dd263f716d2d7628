/*
 * Sends an empty wake-up request through getEntCore() and hands back the reply as an RxJava
 * Single.
 */
package com.yy.mobile.ui.home.dummymsg

import com.yymobile.core.ICoreManagerBase

import io.reactivex.Single

import yylive.im_recall.nano.DummyMsgRecall

object DummyImMsgMgr {

    private const val TAG = "DummyImMsgMgr"

    /**
     * Each call builds a new WakeUpReq and passes WakeUpRsp's class, which types the returned
     * Single to that reply.
     */
    fun requestWakeUpMsg(): Single<DummyMsgRecall.WakeUpRsp> =
        ICoreManagerBase.getEntCore().sendAsSingle<DummyMsgRecall.WakeUpReq, DummyMsgRecall.WakeUpRsp>(
            DummyMsgRecall.WakeUpRsp::class.java, DummyMsgRecall.WakeUpReq()
        )

}
