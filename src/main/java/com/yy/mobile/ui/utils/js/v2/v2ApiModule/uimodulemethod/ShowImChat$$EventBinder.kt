/*
 * Connects a ShowImChat instance to RxBus so that OnLoginSucceedForRequestCode_EventArgs events
 * reach its onLoginSucceed. bindEvent stores the target and subscribes once, guarded by the invoke
 * flag. projectEventConsume forwards events only while that flag is true and hands any Throwable
 * to BusEventErrorHandler.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.event.OnLoginSucceedForRequestCode_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

open class `ShowImChat$$EventBinder` : EventProxy<ShowImChat>() {
    /**
     * Called for each bus event through mProjectConsumer; any other event type matches no branch
     * and is ignored.
     */
    override fun projectEventConsume(event: Any?) {
        invoke.get().apply {
            when (event) {
                is OnLoginSucceedForRequestCode_EventArgs-> if (this) target.run {
                    try {
                        onLoginSucceed(event)
                    } catch (e: Throwable) {
                        BusEventErrorHandler.handleThrow(target, "onLoginSucceed", event, e)
                    }
                }

            }
        }
    }

    override fun bindEvent(target: ShowImChat?) {
        // compareAndSet lets only the first call subscribe while the flag stays true, so one
        // binder holds no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(OnLoginSucceedForRequestCode_EventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
