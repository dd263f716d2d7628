/*
 * Subscribes a WebViewPopupComponent to kick-off and dismiss-popup events on RxBus and routes each
 * event to its matching handler method. bindEvent must run first, because consumption checks the
 * same flag that binding sets.
 */
package com.yy.mobile.ui.common

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler
import com.yymobile.core.webview.DismissPopupWebEventArgs

class `WebViewPopupComponent$$EventBinder` : EventProxy<WebViewPopupComponent>() {
    override fun bindEvent(target: WebViewPopupComponent) {
        // compareAndSet turns repeat bind calls into no-ops, so each subscription is registered
        // only once.
        if(invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(DismissPopupWebEventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }

    override fun projectEventConsume(event: Any?) {
        if(invoke.get()) {
            if(event is IAuthClient_onKickOff_EventArgs) {
                // If a handler throws, the throwable goes to BusEventErrorHandler instead of
                // escaping into the bus subscription.
                try {
                    target.onKickOff(event)
                } catch(t: Throwable) {
                    BusEventErrorHandler.handleThrow(target,"onKickOff",event, t)
                }
            }
            if(event is DismissPopupWebEventArgs) {
                try {
                    target.onDismissPopupWebComponent(event)
                } catch(t: Throwable) {
                    BusEventErrorHandler.handleThrow(target,"onDismissPopupWebComponent",event, t)
                }
            }
        }
    }
}
