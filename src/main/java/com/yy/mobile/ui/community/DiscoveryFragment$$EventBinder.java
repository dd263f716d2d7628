/*
 * Forwards IDiscoveryClient_onGetDiscoveryInfo_EventArgs posts from the plugin_main bus to
 * DiscoveryFragment.onGetDiscoveryInfo. bindEvent stores the target and subscribes, and
 * pluginEventConsume drops events until that has happened. Any throwable from the handler goes to
 * BusEventErrorHandler.
 */
package com.yy.mobile.ui.community;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDiscoveryClient_onGetDiscoveryInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class DiscoveryFragment$$EventBinder extends EventProxy<DiscoveryFragment> {
    @SuppressWarnings("unchecked")
    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            // not invoked
            return;
        }
        if (event instanceof IDiscoveryClient_onGetDiscoveryInfo_EventArgs) {
            try {
                this.target.onGetDiscoveryInfo((IDiscoveryClient_onGetDiscoveryInfo_EventArgs) event);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onGetDiscoveryInfo", event, throwable);
            }
            return;
        }
    }

    public void bindEvent(DiscoveryFragment target) {

        // compareAndSet lets only the first call bind, so later calls change neither target nor
        // subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;

            // No subscription is made if the bus is missing or is not an RxBus.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                this.mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IDiscoveryClient_onGetDiscoveryInfo_EventArgs.class, true).subscribe(this.mPluginConsumer));
            }
        }
    }
}
