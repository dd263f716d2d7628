/*
 * Connects GalleryPagerFragment to the "plugin_main" bus. bindEvent stores the fragment and
 * subscribes to photo-detail query results. pluginEventConsume forwards each matching event to the
 * fragment's onNewQueryPhotoDec while the invoke flag is set.
 */
package com.yy.mobile.ui.gallery;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IGalleryClient_onNewQueryPhotoDec_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
 * The event binder class, binding the bus events of the plugin bus to GalleryPagerFragment.
 */
public class GalleryPagerFragment$$EventBinder extends EventProxy<GalleryPagerFragment> {

    @Override
    public void pluginEventConsume(Object event) {
        // Events that arrive while the invoke flag is false are dropped.
        if(!invoke.get()) {
            return;
        }

        if(event instanceof IGalleryClient_onNewQueryPhotoDec_EventArgs){
            try {
                ((GalleryPagerFragment)target).onNewQueryPhotoDec((IGalleryClient_onNewQueryPhotoDec_EventArgs)event);
            } catch (Throwable throwable) {
                // The catch stops a failure in the handler from propagating into the bus
                // subscription and hands it to the shared error handler.
                BusEventErrorHandler.handleThrow(target, "onNewQueryPhotoDec", event, throwable);
                return;
            }
            return;
        }


    }

    @Override
    public void bindEvent(GalleryPagerFragment target) {
        // compareAndSet lets binding happen only once while the flag stays true, so repeated
        // bindEvent calls add no duplicate subscriptions.
        if(invoke.compareAndSet(false, true)) {
            this.target = target;

            // The subscription is made only when the named bus exists and is an RxBus. Otherwise
            // the flag and target are still set, but nothing is registered.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onNewQueryPhotoDec_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

}
