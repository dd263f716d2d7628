/*
 * Delivers one event type from the plugin_main bus to
 * AnchorCharacteristicActivity.onSetUserArtistPropRsp. bindEvent stores the target and subscribes
 * the shared plugin consumer once. pluginEventConsume dispatches only while the invoke flag is
 * set, and hands any thrown exception to BusEventErrorHandler instead of letting it escape into
 * the bus.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class AnchorCharacteristicActivity$$EventBinder extends EventProxy<AnchorCharacteristicActivity> {
    @Override
    public void pluginEventConsume(Object event) {
        // Events of any other type, or events arriving while the flag is false, are silently
        // dropped.
        if (invoke.get() && event instanceof IArtistNameClient_onSetUserArtistPropRsp_EventArgs) {
            try {
                ((AnchorCharacteristicActivity) target).onSetUserArtistPropRsp((IArtistNameClient_onSetUserArtistPropRsp_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onSetUserArtistPropRsp", event, e);
            }
        }
    }

    @Override
    public void bindEvent(AnchorCharacteristicActivity target) {
        // compareAndSet makes repeated bindEvent calls no-ops while the flag is true, so no
        // duplicate subscription is added.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If plugin_main is missing or is not an RxBus, nothing is subscribed even though the
            // flag is now set.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
            mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IArtistNameClient_onSetUserArtistPropRsp_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
