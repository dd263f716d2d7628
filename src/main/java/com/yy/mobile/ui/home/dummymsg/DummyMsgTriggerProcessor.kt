/*
 * Handles a DummyMsgTriggerAction by firing the wake-up request from DummyImMsgMgr and logging the
 * outcome. The processor returns at once, and the later reply or error is only logged, never
 * handed back to the caller.
 */
package com.yy.mobile.ui.home.dummymsg

import com.yy.mobile.model.Processor
import com.yy.mobile.util.log.MLog
import com.yymobile.core.reqaction.DummyMsgTriggerAction

import io.reactivex.android.schedulers.AndroidSchedulers

class DummyMsgTriggerProcessor : Processor<DummyMsgTriggerAction, Void?> {

    companion object {
        private const val TAG = "DummyMsgTriggerProcessor"
    }

    override fun getActionClass(): Class<DummyMsgTriggerAction> = DummyMsgTriggerAction::class.java

    /**
     * Always returns null because the result arrives asynchronously; the subscription is not kept,
     * so it cannot be cancelled from here.
     */
    override fun process(action: DummyMsgTriggerAction?): Void? {
        // Observing on the main thread makes both log callbacks run there.
        DummyImMsgMgr.requestWakeUpMsg().observeOn(AndroidSchedulers.mainThread()).subscribe({
            MLog.info(TAG, "process res = $it")
        }, {
            MLog.error(TAG, "process error msg = ${it.message}")
        })
        return null
    }

}
