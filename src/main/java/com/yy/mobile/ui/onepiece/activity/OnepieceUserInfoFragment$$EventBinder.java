/*
 * Connects OnepieceUserInfoFragment to the "plugin_main" event bus. bindEvent stores the fragment
 * and subscribes the shared consumer to gallery-query events. pluginEventConsume then forwards
 * each matching event to the fragment's onQueryPersonGalleryInfo while the invoke flag is set.
 */
package com.yy.mobile.ui.onepiece.activity;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPersonGalleryInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class OnepieceUserInfoFragment$$EventBinder extends EventProxy<OnepieceUserInfoFragment> {
    @Override
    public void pluginEventConsume(Object event) {
        // invoke is set by bindEvent, so events delivered while it is false are dropped.
        if (invoke.get()) {
            if(event instanceof IGalleryClient_onQueryPersonGalleryInfo_EventArgs){
                try {
                    ((OnepieceUserInfoFragment) target).onQueryPersonGalleryInfo((IGalleryClient_onQueryPersonGalleryInfo_EventArgs) event);
                } catch (Throwable e) {
                    // A throw from the handler goes to the error handler along with the method
                    // name instead of reaching the bus subscription.
                    BusEventErrorHandler.handleThrow(target, "onQueryPersonGalleryInfo", event, e);
                }
            }
        }
    }
    @Override
    public void bindEvent(OnepieceUserInfoFragment target) {
        // compareAndSet makes repeated binds no-ops while already bound, which avoids registering
        // a second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Only subscribes when the bus exists and is an RxBus; otherwise the target is still
            // stored, but no events will arrive.
            if(EventApi.getPluginBus("plugin_main") != null
                    && EventApi.getPluginBus("plugin_main") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryPersonGalleryInfo_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
