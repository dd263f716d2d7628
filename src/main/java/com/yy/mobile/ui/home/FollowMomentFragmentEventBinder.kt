package com.yy.mobile.ui.home

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

/**
 * Routes login, logout and kick-off events from the bus to the bound fragment; nothing is
 * delivered until bindEvent has run.
 */
class `FollowMomentFragment$$EventBinder` : EventProxy<FollowMomentFragment>() {
    override fun projectEventConsume(event: Any?) {
        // Events arriving before binding are dropped silently.
        if (invoke.get()) {
            if (event is IAuthClient_onLoginSucceed_EventArgs) {
                // Each handler is wrapped separately so a throw in one is passed to the error
                // handler instead of breaking the bus subscription.
                try {
                    (target as FollowMomentFragment).onLoginSucceed(event)
                } catch (e: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSucceed", event, e)
                }
            }
            if (event is IAuthClient_onLogout_EventArgs) {
                try {
                    (target as FollowMomentFragment).onLogout(event)
                } catch (e2: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onLogout", event, e2)
                }
            }
            if (event is IAuthClient_onKickOff_EventArgs) {
                try {
                    (target as FollowMomentFragment).onKickOff(event)
                } catch (e3: Throwable) {
                    BusEventErrorHandler.handleThrow(target, "onKickOff", event, e3)
                }
            }
        }
    }

    override fun bindEvent(target: FollowMomentFragment) {
        // Only the first call binds; later calls keep the first target and add no duplicate
        // subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            // All three subscriptions feed the same consumer, which dispatches by event type.
            mSniperDisposableList.add(
                RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer)
            )
            mSniperDisposableList.add(
                RxBus.getDefault().register(IAuthClient_onLogout_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer)
            )
            mSniperDisposableList.add(
                RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer)
            )
        }
    }
}
