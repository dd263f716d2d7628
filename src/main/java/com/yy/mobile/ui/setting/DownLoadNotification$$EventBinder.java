/*
 * Connects a DownLoadNotification to RxBus for three download event types. bindEvent stores the
 * target once and subscribes each event type to mProjectConsumer, keeping each Disposable in
 * mSniperDisposableList. projectEventConsume checks each event against all three types and calls
 * the matching target method. It passes any Throwable from that call to BusEventErrorHandler with
 * the method name and the event, so one failing handler does not stop dispatch.
 */
package com.yy.mobile.ui.setting;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadResult_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_setNotificationInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class DownLoadNotification$$EventBinder extends EventProxy<DownLoadNotification> {

    @Override
    public void projectEventConsume(Object event) {
        // Events are dropped while the invoke flag is false, that is, before binding.
        if (invoke.get()) {
            if (event instanceof IDownLoadClient_onDownLoadProgress_EventArgs) {
                try {
                    target.onDownLoadProgress((IDownLoadClient_onDownLoadProgress_EventArgs) event);
                } catch (Throwable ex) {
                    BusEventErrorHandler.handleThrow(target, "onDownLoadProgress", event, ex);
                }
            }
            if (event instanceof IDownLoadClient_setNotificationInfo_EventArgs) {
                try {
                    target.setNotificationInfo((IDownLoadClient_setNotificationInfo_EventArgs) event);
                } catch (Throwable ex) {
                    BusEventErrorHandler.handleThrow(target, "setNotificationInfo", event, ex);
                }
            }
            if (event instanceof IDownLoadClient_onDownLoadResult_EventArgs) {
                try {
                    target.onDownLoadResult((IDownLoadClient_onDownLoadResult_EventArgs) event);
                } catch (Throwable ex) {
                    BusEventErrorHandler.handleThrow(target, "onDownLoadResult", event, ex);
                }
            }
        }
    }

    @Override
    public void bindEvent(DownLoadNotification target) {
        // compareAndSet lets only the first call through while the flag is set, so a repeated
        // bindEvent neither replaces the target nor adds duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IDownLoadClient_onDownLoadProgress_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IDownLoadClient_setNotificationInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IDownLoadClient_onDownLoadResult_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }

}
