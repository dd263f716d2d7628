/*
 * Routes two do-not-disturb bus events to a DisturbSetting. bindEvent records the target and
 * subscribes the shared plugin consumer to both event types on the "plugin_main" bus, and
 * pluginEventConsume hands each incoming event to the matching handler. The invoke flag gates both
 * ends, and any exception a handler throws goes to BusEventErrorHandler rather than up the bus.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onQueryDontDisturbStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onSetDontDisturbResult_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class DisturbSetting$$EventBinder extends EventProxy<DisturbSetting> {

    public void pluginEventConsume(Object event) {
        // Events that arrive while the flag is false are dropped.
        if (!invoke.get()) return;
        if (event instanceof IDontDisturbClient_onQueryDontDisturbStatus_EventArgs) {
            try {
                target.onQueryDontDisturbStatus((IDontDisturbClient_onQueryDontDisturbStatus_EventArgs) event);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(target, "onQueryDontDisturbStatus", event, throwable);
            }
        }
        if (event instanceof IDontDisturbClient_onSetDontDisturbResult_EventArgs) {
            try {
                target.onSetDontDisturbResult((IDontDisturbClient_onSetDontDisturbResult_EventArgs) event);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(target, "onSetDontDisturbResult", event, throwable);
            }
        }
    }

    @Override
    public void bindEvent(DisturbSetting target) {
        // Only a bind that flips the flag from false to true subscribes; a repeat call keeps the
        // earlier target and adds no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If no bus by that name exists, or it is not an RxBus, this event type is not
            // subscribed and no error is raised; each subscription is collected in
            // mSniperDisposableList.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IDontDisturbClient_onQueryDontDisturbStatus_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IDontDisturbClient_onSetDontDisturbResult_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
