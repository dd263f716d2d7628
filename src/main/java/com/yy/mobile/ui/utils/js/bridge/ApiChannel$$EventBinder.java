/*
 * Connects an ApiChannel to the RxBus for three event types: login success, logout and
 * notification-permission change. bindEvent stores the target and subscribes once.
 * projectEventConsume then checks the incoming object's type and calls the matching ApiChannel
 * handler. Events are ignored while the invoke flag is false, and bindEvent is what sets it to
 * true.
 */
package com.yy.mobile.ui.utils.js.bridge;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.INotification_onPermissionChane_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class ApiChannel$$EventBinder extends EventProxy<ApiChannel> {

    public void bindEvent(ApiChannel target) {
        // compareAndSet makes binding happen once: a second call, even with another target, finds
        // the flag true and neither replaces the target nor adds duplicate subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // Each subscription's Disposable goes into mSniperDisposableList so all three can be
            // disposed together, and every event type shares mProjectConsumer.
            this.mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(INotification_onPermissionChane_EventArgs.class, true).subscribe(this.mProjectConsumer));
        }
    }

    public void projectEventConsume(Object o) {
        if (this.invoke.get()) {
            if (o instanceof IAuthClient_onLoginSucceed_EventArgs) {
                try {
                    ((ApiChannel) this.target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) o);
                } catch (Throwable e) {
                    // A throwing handler is caught and reported with its name and the event, so
                    // the error does not propagate out of projectEventConsume.
                    BusEventErrorHandler.handleThrow(this.target, "onLoginSucceed", o, e);
                }
            }
            // These are independent ifs, not else-if, so an object matching several types would
            // reach each handler.
            if (o instanceof IAuthClient_onLogout_EventArgs) {
                try {
                    ((ApiChannel) this.target).onLogout((IAuthClient_onLogout_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(this.target, "onLogout", o, e);
                }
            }
            if (o instanceof INotification_onPermissionChane_EventArgs) {
                try {
                    ((ApiChannel) this.target).onNotificationPermissionEvent((INotification_onPermissionChane_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(this.target, "onNotificationPermissionEvent", o, e);
                }
            }
        }
    }
}
