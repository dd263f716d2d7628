/*
 * Routes three gallery events from the "plugin_main" bus to a GalleryBigPhotoDisplayActivity.
 * bindEvent acts only on its first call: it stores the activity as target and registers each type
 * with mPluginConsumer, keeping the handles in mSniperDisposableList. A type is skipped if that
 * bus is missing or not an RxBus. pluginEventConsume drops events while invoke is false; otherwise
 * it casts each matching event to its handler and hands any thrown error to BusEventErrorHandler.
 */
package com.yy.mobile.ui.gallery;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPhotoDec_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
 * Nothing is registered on the default RxBus, and this binder declares no projectEventConsume.
 */
public class GalleryBigPhotoDisplayActivity$$EventBinder extends EventProxy<GalleryBigPhotoDisplayActivity> {
	public void pluginEventConsume(Object event) {
		if (!invoke.get()) {return;}
		if (event instanceof IGalleryClient_onQueryPhotoDec_EventArgs) {
			try {
				((GalleryBigPhotoDisplayActivity)target).onQueryPhotoDec((IGalleryClient_onQueryPhotoDec_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onQueryPhotoDec", event, e);
			}
		}
		if (event instanceof IGalleryClient_onQueryStaggerList_EventArgs) {
			try {
				((GalleryBigPhotoDisplayActivity)target).onQueryStaggerList((IGalleryClient_onQueryStaggerList_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onQueryStaggerList", event, e);
			}
		}
		// The type checks are independent ifs, so a handler that throws does not stop the later
		// checks.
		if (event instanceof IGalleryClient_onBatchDetelePhoto_EventArgs) {
			try {
				((GalleryBigPhotoDisplayActivity)target).onBatchDetelePhoto((IGalleryClient_onBatchDetelePhoto_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onBatchDetelePhoto", event, e);
			}
		}
	}

	@Override
	public void bindEvent(GalleryBigPhotoDisplayActivity targetContainer) {
		// Second and later calls return here, leaving the first target and its subscriptions in
		// place.
		if (!invoke.compareAndSet(false, true)) { return; }
		this.target = targetContainer;
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryPhotoDec_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryStaggerList_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onBatchDetelePhoto_EventArgs.class, true).subscribe(mPluginConsumer));
		}
	}
}
