/*
 * Connects a LiveNoticeController to four RxBus event types (login success, logout, kick-off, time
 * config) and calls the matching handler on it. bindEvent stores the target and adds one
 * subscription per type to mSniperDisposableList, each feeding the shared mProjectConsumer, while
 * projectEventConsume does the type dispatch. Both methods depend on the invoke flag: binding sets
 * it, and dispatch does nothing while it is false.
 */
package com.yy.mobile.ui.home;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onGetTimeConfig_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class LiveNoticeController$$EventBinder extends EventProxy<LiveNoticeController> {

    @Override
    public void projectEventConsume(Object event) {
        // Events that arrive while the flag is false are dropped, so nothing reaches the target
        // before bindEvent has run.
        if (invoke.get()) {
            if (event instanceof IAuthClient_onLoginSucceed_EventArgs) {
                // Any Throwable from a handler is passed to BusEventErrorHandler with the handler
                // name, so it does not propagate back into the bus subscription.
                try {
                    target.onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSucceed", event, e);
                }
            }
            if (event instanceof IAuthClient_onLogout_EventArgs) {
                try {
                    target.onLogout((IAuthClient_onLogout_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onLogout", event, e);
                }
            }
            if (event instanceof IAuthClient_onKickOff_EventArgs) {
                try {
                    target.onKickOff((IAuthClient_onKickOff_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onKickOff", event, e);
                }
            }
            if (event instanceof ILivePushClient_onGetTimeConfig_EventArgs) {
                try {
                    target.onGetTimeConfig((ILivePushClient_onGetTimeConfig_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onGetTimeConfig", event, e);
                }
            }
        }
    }

    @Override
    public void bindEvent(LiveNoticeController liveNoticeController) {
        // compareAndSet lets only the first call set the target and subscribe; a repeated bind
        // while the flag is already true adds no duplicate subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = liveNoticeController;

            this.mSniperDisposableList.add(
                    RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true)
                            .subscribe(mProjectConsumer));
            this.mSniperDisposableList.add(
                    RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true)
                            .subscribe(mProjectConsumer));
            this.mSniperDisposableList.add(
                    RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class, true)
                            .subscribe(mProjectConsumer));
            this.mSniperDisposableList.add(
                    RxBus.getDefault().register(ILivePushClient_onGetTimeConfig_EventArgs.class, true)
                            .subscribe(mProjectConsumer));
        }
    }
}
