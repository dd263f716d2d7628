/*
 * Connects YYThreadTracer to the RxBus. The first bindEvent subscribes to ThreadBugReportEvent,
 * and each event received while the binder is active is passed to receiveShowDialog, with any
 * Throwable handed to BusEventErrorHandler.
 */
package com.yy.mobile.common

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.ThreadBugReportEvent
import com.yy.mobile.sniper.BusEventErrorHandler

class `YYThreadTracer$$EventBinder` : EventProxy<YYThreadTracer>() {
    override fun projectEventConsume(event: Any?) {
        if (invoke!!.get()) {
            if (event is ThreadBugReportEvent) {
                try {
                    (target as YYThreadTracer).receiveShowDialog(event)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "receiveShowDialog", event, e)
                }
            }
        }
    }

    override fun bindEvent(target: YYThreadTracer) {
        // compareAndSet guards against a second subscription, so repeated binds do not make each
        // report event arrive twice.
        if (invoke!!.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(
                RxBus.getDefault().register(ThreadBugReportEvent::class.java, true).subscribe(mProjectConsumer)
            )
        }
    }
}
