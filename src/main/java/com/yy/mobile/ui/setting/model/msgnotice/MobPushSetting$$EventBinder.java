/*
 * Routes the push-status update event from the "plugin_main" bus to a MobPushSetting. The shared
 * plugin consumer is subscribed on the first bindEvent, and exceptions from the handler go to
 * BusEventErrorHandler. Events that arrive while the invoke flag is false are dropped.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ISettingClient_onUpdatePushStatus_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class MobPushSetting$$EventBinder extends EventProxy<MobPushSetting> {

    public void pluginEventConsume(Object event) {
        if (!invoke.get()) return;
        if (event instanceof ISettingClient_onUpdatePushStatus_EventArgs) {
            try {
                target.onUpdatePushStatus((ISettingClient_onUpdatePushStatus_EventArgs) event);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(target, "onUpdatePushStatus", event, throwable);
            }
        }
    }

    @Override
    public void bindEvent(MobPushSetting target) {
        // compareAndSet makes repeat binds do nothing until the flag is cleared, so the event type
        // is subscribed once.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Without an RxBus named "plugin_main", nothing is subscribed.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(ISettingClient_onUpdatePushStatus_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
