/*
 * Passes artist-name save responses from the "plugin_main" bus to an InputTextActivity. bindEvent
 * stores the target, sets the invoke flag and subscribes mPluginConsumer for
 * IArtistNameClient_onSetUserArtistPropRsp_EventArgs. pluginEventConsume forwards matching events
 * to onSetUserArtistPropRsp only while that flag is true.
 */
package com.yy.mobile.ui.widget;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class InputTextActivity$$EventBinder extends EventProxy<InputTextActivity> {
    public void pluginEventConsume(Object event) {
        // Events are ignored until bindEvent has set the flag, so the activity is never called
        // before a target exists.
        if (invoke.get() == true) {
            if (event instanceof IArtistNameClient_onSetUserArtistPropRsp_EventArgs) {
                try {
                    target.onSetUserArtistPropRsp((IArtistNameClient_onSetUserArtistPropRsp_EventArgs) event);
                } catch (Throwable e) {
                    // A throw from the handler goes to BusEventErrorHandler with the handler name
                    // instead of escaping into the bus subscription.
                    BusEventErrorHandler.handleThrow(target, "onSetUserArtistPropRsp", event, e);
                }
            }
        }
    }

    @Override
    public void bindEvent(InputTextActivity target) {
        // compareAndSet lets only the first call bind, so a repeated bindEvent while the flag is
        // still true adds no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;

            // With no "plugin_main" bus, or one that is not an RxBus, nothing is subscribed and
            // the activity never receives the response.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(
                        ((RxBus) EventApi.getPluginBus("plugin_main"))
                                .register(IArtistNameClient_onSetUserArtistPropRsp_EventArgs.class, true)
                                .subscribe(mPluginConsumer)
                );
            }
        }
    }
}
