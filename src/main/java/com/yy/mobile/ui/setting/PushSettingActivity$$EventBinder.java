/*
 * Connects a PushSettingActivity to four event types on the "plugin_main" bus and routes each
 * event it receives to the activity handler of the same name. bindEvent must run first. It records
 * the target, sets the shared invoke flag and keeps each subscription in mSniperDisposableList.
 * pluginEventConsume does nothing unless that flag is set, and it wraps every handler call so that
 * errors go to BusEventErrorHandler instead of the bus.
 */
package com.yy.mobile.ui.setting;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onQueryDontDisturbStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onSetDontDisturbResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onQueryPushStatus_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onUpdatePushStatus_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class PushSettingActivity$$EventBinder extends EventProxy<PushSettingActivity> {
    @Override
    public void bindEvent(PushSettingActivity target) {
        // compareAndSet lets binding happen only once: while invoke is already true, a repeated
        // call registers nothing and keeps the first target, so no event is subscribed twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // A registration is skipped when the plugin_main bus is absent or is not an RxBus, and
            // the activity then receives none of that type.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main"))
                        .register(IDontDisturbClient_onQueryDontDisturbStatus_EventArgs.class,true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main"))
                        .register(IDontDisturbClient_onSetDontDisturbResult_EventArgs.class,true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main"))
                        .register(ISettingClient_onUpdatePushStatus_EventArgs.class,true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main"))
                        .register(ISettingClient_onQueryPushStatus_EventArgs.class,true)
                        .subscribe(mPluginConsumer));
            }
        }
    }

    /**
     * Tests the event against each of the four types in turn and calls the matching activity
     * method with the cast event. An event of any other type is ignored, and nothing runs once
     * invoke is false.
     */
    public void pluginEventConsume(Object event) {
        if (invoke.get()) {
            // Any Throwable from the handler is passed to BusEventErrorHandler with the target,
            // the handler name and the event, so it is not rethrown to the bus.
            if (event instanceof IDontDisturbClient_onQueryDontDisturbStatus_EventArgs) {try { ((PushSettingActivity) target).onQueryDontDisturbStatus(
                    (IDontDisturbClient_onQueryDontDisturbStatus_EventArgs) event);} catch (Throwable e) {BusEventErrorHandler.handleThrow(target,"onQueryDontDisturbStatus",event, e);}
            }
            if (event instanceof IDontDisturbClient_onSetDontDisturbResult_EventArgs) {try { ((PushSettingActivity) target).onSetDontDisturbResult(
                    (IDontDisturbClient_onSetDontDisturbResult_EventArgs) event);} catch (Throwable e) {BusEventErrorHandler.handleThrow(target,"onSetDontDisturbResult",event, e);}
            }
            if (event instanceof ISettingClient_onUpdatePushStatus_EventArgs) {try { ((PushSettingActivity) target).onUpdatePushStatus(
                    (ISettingClient_onUpdatePushStatus_EventArgs) event);} catch (Throwable e) {BusEventErrorHandler.handleThrow(target,"onUpdatePushStatus",event, e);}
            }
            if (event instanceof ISettingClient_onQueryPushStatus_EventArgs) {try { ((PushSettingActivity) target).onQueryPushStatus(
                    (ISettingClient_onQueryPushStatus_EventArgs) event);} catch (Throwable e) {BusEventErrorHandler.handleThrow(target,"onQueryPushStatus",event, e);}
            }
        }
    }
}
