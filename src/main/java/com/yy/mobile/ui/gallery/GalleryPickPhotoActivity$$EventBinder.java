/*
 * Routes events from the "plugin_main" bus to a GalleryPickPhotoActivity. bindEvent records the
 * activity and subscribes the inherited consumer for two event-argument types. pluginEventConsume
 * then dispatches each arriving argument, by its type, to the matching activity handler. The
 * inherited invoke flag gates both methods: binding happens only while the flag is false, and
 * events are delivered only while it is set. A throwable from a handler goes to
 * BusEventErrorHandler with the handler's name instead of propagating into the bus.
 */
package com.yy.mobile.ui.gallery;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class GalleryPickPhotoActivity$$EventBinder extends EventProxy<GalleryPickPhotoActivity> {
    public GalleryPickPhotoActivity$$EventBinder(){
        
    }

@Override
public void pluginEventConsume(Object arg){

    // Events that arrive while the binder is not bound are dropped without any call.
    if(invoke.get()){
        if(arg instanceof IGalleryClient_onBatchDetelePhoto_EventArgs){
            try {
                ((GalleryPickPhotoActivity) this.target).onBatchDetelePhoto((IGalleryClient_onBatchDetelePhoto_EventArgs) arg);
            } catch (Throwable th) {
				BusEventErrorHandler.handleThrow(this.target,"onBatchDetelePhoto", arg, th);
            }
        }
        if(arg instanceof IGalleryClient_onQueryStaggerList_EventArgs){
            try {
                ((GalleryPickPhotoActivity) this.target).onQueryStaggerList((IGalleryClient_onQueryStaggerList_EventArgs) arg);
            } catch (Throwable th) {
				BusEventErrorHandler.handleThrow(this.target,"onQueryStaggerList", arg, th);
            }
        }
    }
}

@Override
public void bindEvent(GalleryPickPhotoActivity target){
     // compareAndSet makes a repeated bindEvent a no-op while bound, so subscriptions are never
     // doubled.
     if (invoke.compareAndSet(false, true)) {
         this.target = target;
         
         // Each subscription is made only when the bus exists and is an RxBus; otherwise that
         // event type is never delivered. The disposable is kept in the inherited list.
         if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
             mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onBatchDetelePhoto_EventArgs.class,true).subscribe(mPluginConsumer));
         }
         if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
             mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryStaggerList_EventArgs.class,true).subscribe(mPluginConsumer));
         }
     }
}
}
