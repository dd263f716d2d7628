/*
 * Routes the two entertainment-core bus events to YYPService's handlers. bindEvent registers both
 * RxBus subscriptions once, guarded by the invoke flag, and projectEventConsume dispatches each
 * event by type. Any throwable from a handler goes to BusEventErrorHandler instead of propagating.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.sniper.BusEventErrorHandler
import com.yymobile.core.ent.event.IEntClient_onBroadcast_EventArgs
import com.yymobile.core.ent.event.IEntClient_onReceiveWithOutTarget_EventArgs

class YYPServiceEventBinder : EventProxy<YYPService>() {

    override fun projectEventConsume(event: Any?) {
        // Events that arrive while the invoke flag is false are ignored.
        if (invoke.get()) {
            if (event is IEntClient_onBroadcast_EventArgs) {
                try {
                    (target as YYPService).onBroadcastReceived(event)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onBroadcastReceived", event, e)
                }
            }
            if (event is IEntClient_onReceiveWithOutTarget_EventArgs) {
                try {
                    (target as YYPService).onUnKnownProtocolReceived(event)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onUnKnownProtocolReceived", event, e)
                }
            }
        }
    }

    override fun bindEvent(target: YYPService) {
        // compareAndSet makes repeated bindEvent calls, one per subscribeServerApi, no-ops while
        // the binder is already bound.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(IEntClient_onBroadcast_EventArgs::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IEntClient_onReceiveWithOutTarget_EventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
