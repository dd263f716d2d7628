/*
 * Connects LoginBindMobile to RxBus login-succeeded events. bindEvent subscribes once, guarded
 * atomically by the invoke flag. Each event reaching projectEventConsume is handed to
 * target.onLoginSucceed while that flag is set.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

class `LoginBindMobile$$EventBinder` : EventProxy<LoginBindMobile>() {

    override fun bindEvent(target: LoginBindMobile) {
        // compareAndSet lets only the first of repeated or concurrent calls store the target and
        // subscribe.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register<IAuthClient_onLoginSucceed_EventArgs>(
                IAuthClient_onLoginSucceed_EventArgs::class.java, true
            )
                .subscribe(mProjectConsumer))
        }
    }

    override fun projectEventConsume(event: Any?) {
        if (invoke.get()) {
            if (event is IAuthClient_onLoginSucceed_EventArgs) {
                // Exceptions from the handler go to BusEventErrorHandler instead of propagating
                // into the bus subscription.
                try {target.onLoginSucceed(event)} catch (throwable:Throwable) { BusEventErrorHandler.handleThrow(target, "onLoginSucceed", event, throwable)}
            }
        }
    }
}
