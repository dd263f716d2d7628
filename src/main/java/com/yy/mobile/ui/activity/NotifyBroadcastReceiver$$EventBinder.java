/*
 * Routes bus events to NotifyBroadcastReceiver. bindEvent subscribes to the RxBus stream of
 * INotifyClient_onNotify_EventArgs, and each delivered object goes through projectEventConsume.
 * That method forwards matching events to the target's onNotify and passes any thrown error to
 * BusEventErrorHandler along with the method name.
 */
package com.yy.mobile.ui.activity;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.INotifyClient_onNotify_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class NotifyBroadcastReceiver$$EventBinder extends EventProxy<NotifyBroadcastReceiver> {
    public void projectEventConsume(Object arg) {
        // Events that arrive while the invoke flag is false are dropped, so nothing reaches the
        // target before bindEvent has run.
        if (!invoke.get()) return;
        if (arg instanceof INotifyClient_onNotify_EventArgs) {
            try {
                target.onNotify((INotifyClient_onNotify_EventArgs) arg);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target,"onNotify",arg,e);
            }
        }
    }

    @Override
    public void bindEvent(NotifyBroadcastReceiver object) {
        // compareAndSet makes a repeated bind a no-op, so a second call neither changes the target
        // nor adds a second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = object;
            mSniperDisposableList.add(RxBus.getDefault().register(INotifyClient_onNotify_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
