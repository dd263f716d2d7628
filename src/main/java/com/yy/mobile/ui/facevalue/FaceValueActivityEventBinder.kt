/*
 * Subscribes a FaceValueActivity to three RxBus event types and routes each event to the matching
 * handler on the activity. bindEvent is guarded by a compare-and-set flag, so only the first call
 * registers and sets the target. Later calls, even with another activity, do nothing. Each
 * subscription is added to the shared disposable list and delivers to the common project consumer.
 */
package com.yy.mobile.ui.facevalue

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.event.LoginDirectEvent
import com.yy.mobile.event.OnLoginSucceedForRequestCode_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

class `FaceValueActivity$$EventBinder` : EventProxy<FaceValueActivity>() {
    override fun bindEvent(target: FaceValueActivity) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(LoginDirectEvent::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(OnLoginSucceedForRequestCode_EventArgs::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }

    /**
     * Events that arrive while the flag is unset are dropped. Each type check stands alone. A
     * handler that throws is reported to BusEventErrorHandler with its method name and the event,
     * so the exception does not escape this consumer.
     */
    override fun projectEventConsume(o: Any?) {
        if (invoke.get()) {
            if (o is LoginDirectEvent) {
                try {
                    target.onLoginDirect(o)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLoginDirect", o, e)
                }

            }
            if (o is OnLoginSucceedForRequestCode_EventArgs) {
                try {
                    target.onLoginSuccess(o)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSuccess", o, e)
                }

            }
            if (o is IAuthClient_onLogout_EventArgs) {
                try {
                    target.onLogout(o)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLogout", o, e)
                }

            }
        }
    }
}
