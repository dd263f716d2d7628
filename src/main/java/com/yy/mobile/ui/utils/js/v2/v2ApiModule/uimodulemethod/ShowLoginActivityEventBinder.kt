/*
 * Routes the three login bus events to the matching ShowLoginActivity handlers. bindEvent
 * subscribes the shared consumer to each event type on RxBus and keeps the disposables in
 * mSniperDisposableList. projectEventConsume then type-checks each incoming event and calls the
 * handler that matches.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginCancel_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

class `ShowLoginActivity$$EventBinder` : EventProxy<ShowLoginActivity>() {
    override fun projectEventConsume(busEventArgs: Any?) {
        // Events are forwarded only while invoke is true, which bindEvent sets when it first
        // binds.
        if (invoke.get()) {
            if (busEventArgs is IAuthClient_onLoginSucceed_EventArgs) {
                // Each handler has its own try block, so an exception thrown by one is passed to
                // BusEventErrorHandler with the handler name instead of escaping into the bus
                // subscription.
                try {
                    (target as ShowLoginActivity).onLoginSucceed(busEventArgs as IAuthClient_onLoginSucceed_EventArgs)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSucceed", busEventArgs, e)
                }
            }
            if (busEventArgs is IAuthClient_onLoginFail_EventArgs) {
                try {
                    (target as ShowLoginActivity).onLoginFail(busEventArgs as IAuthClient_onLoginFail_EventArgs)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLoginFail", busEventArgs, e)
                }
            }
            if (busEventArgs is IAuthClient_onLoginCancel_EventArgs) {
                try {
                    (target as ShowLoginActivity).onLoginCancel(busEventArgs as IAuthClient_onLoginCancel_EventArgs)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLoginCancel", busEventArgs, e)
                }
            }
        }
    }

    override fun bindEvent(targetObject: ShowLoginActivity) {
        // compareAndSet lets only the first bind register. Further bindEvent calls while bound add
        // no duplicate subscriptions and do not replace the target.
        if (invoke.compareAndSet(false, true)) {
            target = targetObject
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginFail_EventArgs::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginCancel_EventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
