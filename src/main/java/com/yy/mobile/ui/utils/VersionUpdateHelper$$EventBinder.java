/*
 * Connects a VersionUpdateHelper to two event buses. Connectivity changes from the default RxBus
 * go to its onConnectivityChange. Update results from the "plugin_main" plugin bus go to its
 * onUpdateResult. bindEvent stores the host and subscribes at most once, and the consume methods
 * forward only while the bound flag is set.
 */
package com.yy.mobile.ui.utils;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateResult_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class VersionUpdateHelper$$EventBinder extends EventProxy<VersionUpdateHelper> {
    @Override
    public void bindEvent(VersionUpdateHelper host){
        // compareAndSet lets only the first call subscribe, so a repeated bind through the same
        // binder adds no duplicate subscriptions.
        if(invoke.compareAndSet(false, true)){
            this.target = host;
            mSniperDisposableList.add(RxBus.getDefault()
                .register(IConnectivityClient_onConnectivityChange_EventArgs.class,true)
                .subscribe(mProjectConsumer));
            // If the plugin bus is absent or is not an RxBus, only connectivity events reach the
            // host and update results are never delivered.
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
            mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main"))
                .register(IUpdateClient_onUpdateResult_EventArgs.class,true)
                    .subscribe(mPluginConsumer));
            }
        }
    }

    public void projectEventConsume(Object event){
        // Events are forwarded only while invoke is true, and anything other than the expected
        // event type is ignored.
        if(invoke.get()){
            if(event instanceof IConnectivityClient_onConnectivityChange_EventArgs){
                try {
                ((VersionUpdateHelper)target).onConnectivityChange((IConnectivityClient_onConnectivityChange_EventArgs)event);
                } catch (Throwable throwable) {
                    // A failure in the host's handler goes to BusEventErrorHandler with the method
                    // name and event, instead of being thrown back into the bus.
                    BusEventErrorHandler.handleThrow(target,"onConnectivityChange",event,throwable);
                }
            }
        }
    }

    public void pluginEventConsume(Object event){
        if(invoke.get()){
            if(event instanceof IUpdateClient_onUpdateResult_EventArgs){
                try {
                ((VersionUpdateHelper)target).onUpdateResult((IUpdateClient_onUpdateResult_EventArgs)event);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target,"onUpdateResult",event,throwable);
                }
            }
        }
    }
}
