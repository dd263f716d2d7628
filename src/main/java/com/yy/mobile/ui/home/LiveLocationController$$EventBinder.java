/*
 * Routes events from the "plugin_main" bus to a LiveLocationController's two province-list
 * handlers. bindEvent stores the target and subscribes the shared consumer to both event types,
 * and pluginEventConsume then dispatches each incoming event by its type.
 */
package com.yy.mobile.ui.home;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestPrvList_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onUpdateProvList_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class LiveLocationController$$EventBinder extends EventProxy<LiveLocationController> {



    @Override
    public void pluginEventConsume(Object _o) {
        // Events are delivered only while the binder is marked bound.
        if(invoke.get()){

            if (_o instanceof ISocialCoreClient_onRequestPrvList_EventArgs) {
                try {
                    ((LiveLocationController) target).onRequestPrvList((ISocialCoreClient_onRequestPrvList_EventArgs) (_o));
                } catch (Throwable e) {
                    // A throw from a handler is passed to the error handler together with the
                    // method name and the event, so it does not escape into the bus.
                    BusEventErrorHandler.handleThrow(target, "onRequestPrvList", _o, e);
                }
            }

            if (_o instanceof ISocialCoreClient_onUpdateProvList_EventArgs) {
                try {
                    ((LiveLocationController) target).onUpdateProvList((ISocialCoreClient_onUpdateProvList_EventArgs) (_o));
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onUpdateProvList", _o, e);
                }
            }
        }
    }
	@Override
    public void bindEvent(LiveLocationController targetObj){
        // The compare-and-set lets only the first bindEvent register, so repeat calls add no
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target=targetObj;

            // Each subscription is made only when the plugin bus exists and is an RxBus, and its
            // disposable is kept in the shared list.
            if(EventApi.getPluginBus("plugin_main")!=null&&EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(ISocialCoreClient_onRequestPrvList_EventArgs.class,true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main")!=null&&EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(ISocialCoreClient_onUpdateProvList_EventArgs.class,true).subscribe(mPluginConsumer));
            }
        }
    }

}
