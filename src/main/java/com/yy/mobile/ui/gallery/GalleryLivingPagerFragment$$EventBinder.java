/*
 * Delivers the two gallery photo-list bus events to the matching handler methods of a
 * GalleryLivingPagerFragment. bindEvent stores the fragment as target and, when the "plugin_main"
 * bus exists and is an RxBus, subscribes both event classes with mPluginConsumer, keeping each
 * subscription in mSniperDisposableList. pluginEventConsume picks the handler by the event's
 * runtime type. The inherited invoke flag ties the two together: binding sets it, and consumption
 * does nothing while it is false.
 */
package com.yy.mobile.ui.gallery;

public class GalleryLivingPagerFragment$$EventBinder extends com.yy.android.sniper.api.event.EventProxy<GalleryLivingPagerFragment> {
    public void pluginEventConsume(java.lang.Object event) {
        // Events that arrive while the flag is false are dropped without reaching the fragment.
        if( !invoke.get() ) return;
        if(event instanceof com.yy.mobile.plugin.main.events.IGalleryClient_onBatchHotPhotoList_EventArgs) {
            // A Throwable from the handler is not thrown from here but handed to
            // BusEventErrorHandler with the method name, so the second type check still runs.
            try { 
                ((GalleryLivingPagerFragment)target).onBatchHotPhotoList((com.yy.mobile.plugin.main.events.IGalleryClient_onBatchHotPhotoList_EventArgs)event);
            } catch(java.lang.Throwable e) {
                 com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onBatchHotPhotoList",event,e );
            }
        }
        if(event instanceof com.yy.mobile.plugin.main.events.IGalleryClient_onBatchRecentPhotoList_EventArgs) {
            try { 
                ((GalleryLivingPagerFragment)target).onBatchRecentPhotoList((com.yy.mobile.plugin.main.events.IGalleryClient_onBatchRecentPhotoList_EventArgs)event);
            } catch(java.lang.Throwable e) {
                 com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onBatchRecentPhotoList",event,e );
            }
        }
    }
    @Override
    public void bindEvent(GalleryLivingPagerFragment target) {
        // compareAndSet lets only the call that flips the flag from false to true register, so
        // repeated binding adds no duplicate subscriptions.
        if(!invoke.compareAndSet(false, true)) return;
        this.target = target;
        // When the bus is missing or not an RxBus, nothing is subscribed, yet the flag stays set
        // and target is stored.
        if(com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_main") !=null
             && com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus){
            mSniperDisposableList.add(((com.yy.mobile.RxBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.IGalleryClient_onBatchHotPhotoList_EventArgs.class,true).subscribe(mPluginConsumer));
        }
        if(com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_main") !=null
             && com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus){
            mSniperDisposableList.add(((com.yy.mobile.RxBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.IGalleryClient_onBatchRecentPhotoList_EventArgs.class,true).subscribe(mPluginConsumer));
        }
    }
}
