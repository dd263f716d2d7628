/*
 * Connects a JsSupporttedPopupComponent to the "plugin_main" RxBus. bindEvent stores the target
 * and subscribes the inherited mPluginConsumer to onSharpInfos event args, and pluginEventConsume
 * forwards each matching event to the target's onSharpInfos. The inherited invoke flag gates both
 * steps, so a repeated bindEvent while it is true does nothing, and events are dropped while it is
 * false.
 */
package com.yy.mobile.ui.popupwebview;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ISharpTabsClient_onSharpInfos_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
 * Event binder for {@link JsSupporttedPopupComponent}.
 */
public class JsSupporttedPopupComponent$$EventBinder extends EventProxy<JsSupporttedPopupComponent> {
    public void pluginEventConsume(Object busEventArgs) {
        if (invoke.get() && busEventArgs instanceof ISharpTabsClient_onSharpInfos_EventArgs) {
            try {
                ((JsSupporttedPopupComponent)target).onSharpInfos((ISharpTabsClient_onSharpInfos_EventArgs) busEventArgs);

            } catch (Throwable e) {
                // A throwable from the handler goes to BusEventErrorHandler with the method name
                // instead of escaping into the bus subscription.
                BusEventErrorHandler.handleThrow(target, "onSharpInfos", busEventArgs, e);
            }

        }
    }

    @Override
    public void bindEvent(JsSupporttedPopupComponent targetObject) {
        if (invoke.compareAndSet(false, true)) {
            target = targetObject;
            // Registration happens only when the named bus exists and is an RxBus; otherwise
            // invoke is still set but nothing is subscribed.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(ISharpTabsClient_onSharpInfos_EventArgs.class, true).subscribe(mPluginConsumer));

            }
        }

    }
}
