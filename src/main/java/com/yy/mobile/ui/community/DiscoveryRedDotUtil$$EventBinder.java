/*
 * Forwards IDiscoveryRedDotClient_showRedDotInfo_EventArgs posts from the plugin_main bus to
 * DiscoveryRedDotUtil.showRedDotInfo. bindEvent stores the target and subscribes, and
 * pluginEventConsume drops events until that has happened. Any throwable from the handler goes to
 * BusEventErrorHandler.
 */
package com.yy.mobile.ui.community;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_showRedDotInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class DiscoveryRedDotUtil$$EventBinder extends EventProxy<DiscoveryRedDotUtil> {
    @SuppressWarnings("unchecked")
    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            // not invoked
            return;
        }
        if (event instanceof IDiscoveryRedDotClient_showRedDotInfo_EventArgs) {
            try {
                this.target.showRedDotInfo((IDiscoveryRedDotClient_showRedDotInfo_EventArgs) event);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "showRedDotInfo", event, throwable);
            }
            return;
        }
    }

    public void bindEvent(DiscoveryRedDotUtil target) {

        // compareAndSet lets only the first call bind, so later calls change neither target nor
        // subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;

            // No subscription is made if the bus is missing or is not an RxBus.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                this.mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IDiscoveryRedDotClient_showRedDotInfo_EventArgs.class, true).subscribe(this.mPluginConsumer));
            }
        }
    }
}
