/*
 * Connects ABTestConfigInitializer to the RxBus: bindEvent subscribes once to login-success
 * events, and projectEventConsume forwards each such event to onLoginSucceed while the binder is
 * active.
 */
package com.yy.mobile.abtest

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

class `ABTestConfigInitializer$$EventBinder` : EventProxy<ABTestConfigInitializer>() {
    override fun projectEventConsume(event: Any?) {
        // Events are dropped unless the invoke flag is set; a Throwable from the handler is caught
        // and passed to BusEventErrorHandler together with the method name.
        if (invoke!!.get()) {
            if (event is IAuthClient_onLoginSucceed_EventArgs) {
                try {
                    (target as ABTestConfigInitializer).onLoginSucceed(event)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSucceed", event, e)
                }
            }
        }
    }

    override fun bindEvent(target: ABTestConfigInitializer) {
        // compareAndSet lets only the first bind register a subscription, so repeated binds do not
        // deliver each event twice.
        if (invoke!!.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(
                RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs::class.java, true).subscribe(mProjectConsumer)
            )
        }
    }
}
