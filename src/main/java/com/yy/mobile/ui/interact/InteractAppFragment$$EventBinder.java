/*
 * Connects InteractAppFragment to discovery-info events on the plugin_main bus. bindEvent acts
 * only once per binder because of the compareAndSet on invoke. It then stores the target and
 * subscribes mPluginConsumer to IDiscoveryClient_onGetDiscoveryInfo_EventArgs. pluginEventConsume
 * forwards matching events to the target's onGetDiscoveryInfo and passes any thrown error to
 * BusEventErrorHandler.
 */
package com.yy.mobile.ui.interact;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDiscoveryClient_onGetDiscoveryInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class InteractAppFragment$$EventBinder extends EventProxy<InteractAppFragment> {
    public void pluginEventConsume(Object busEventArgs) {
        // Events are forwarded only while invoke is set, and other event types fall through
        // untouched.
        if (invoke.get()) {
            if (busEventArgs instanceof IDiscoveryClient_onGetDiscoveryInfo_EventArgs) {
                try {
                    ((InteractAppFragment) target).onGetDiscoveryInfo((IDiscoveryClient_onGetDiscoveryInfo_EventArgs)busEventArgs);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target, "onGetDiscoveryInfo", busEventArgs, throwable);
                }
            }
        }
    }

    public void bindEvent(InteractAppFragment targetArg) {
        if (invoke.compareAndSet(false, true)) {
            this.target = targetArg;
            // If the bus is missing or is not an RxBus, invoke stays true but nothing is
            // subscribed, so a later bindEvent call will not retry.
            if (EventApi.getPluginBus("plugin_main") != null) {
                if (EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                    mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IDiscoveryClient_onGetDiscoveryInfo_EventArgs.class, true).subscribe(mPluginConsumer));
                }
            }
        }
    }
}
