/*
 * Routes gallery events from the "plugin_main" bus to a StaggeredGridActivity. bindEvent runs its
 * body once per binder, storing the activity as target and subscribing the shared consumer to each
 * of six event types, with each subscription kept in mSniperDisposableList. While invoke is set,
 * pluginEventConsume checks the event's type and calls the activity's method of the same name with
 * it. Each call sits in its own try block, so an exception from a handler goes to
 * BusEventErrorHandler.handleThrow with the handler name instead of escaping to the bus.
 */
package com.yy.mobile.ui.gallery;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onModifyAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadFinish_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadStart_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class StaggeredGridActivity$$EventBinder extends EventProxy<StaggeredGridActivity>{

	@Override
	public void pluginEventConsume(Object event) {
		// Drops events unless bindEvent has set invoke.
		if (invoke.get()) {
			// These are separate ifs rather than else-if: an event matching several checks would
			// reach each handler in turn, and one handler throwing does not stop the later checks.
			if (event instanceof IGalleryClient_onUploadStart_EventArgs) {
				try {
					target.onUploadStart((IGalleryClient_onUploadStart_EventArgs)event);
				} catch (Throwable e) {
					BusEventErrorHandler.handleThrow(target, "onUploadStart", event, e);
				}
			}
			if (event instanceof IGalleryClient_onUploadProgress_EventArgs) {
				try {
					target.onUploadProgress((IGalleryClient_onUploadProgress_EventArgs)event);
				} catch (Throwable e) {
					BusEventErrorHandler.handleThrow(target, "onUploadProgress", event, e);
				}
			}
			if (event instanceof IGalleryClient_onUploadFinish_EventArgs) {
				try {
					target.onUploadFinish((IGalleryClient_onUploadFinish_EventArgs)event);
				} catch (Throwable e) {
					BusEventErrorHandler.handleThrow(target, "onUploadFinish", event, e);
				}
			}
			if (event instanceof IGalleryClient_onModifyAlbum_EventArgs) {
				try {
					target.onModifyAlbum((IGalleryClient_onModifyAlbum_EventArgs)event);
				} catch (Throwable e) {
					BusEventErrorHandler.handleThrow(target, "onModifyAlbum", event, e);
				}
			}
			if (event instanceof IGalleryClient_onBatchDetelePhoto_EventArgs) {
				try {
					target.onBatchDetelePhoto((IGalleryClient_onBatchDetelePhoto_EventArgs)event);
				} catch (Throwable e) {
					BusEventErrorHandler.handleThrow(target, "onBatchDetelePhoto", event, e);
				}
			}
			if (event instanceof IGalleryClient_onQueryStaggerList_EventArgs) {
				try {
					target.onQueryStaggerList((IGalleryClient_onQueryStaggerList_EventArgs)event);
				} catch (Throwable e) {
					BusEventErrorHandler.handleThrow(target, "onQueryStaggerList", event, e);
				}
			}
		}
	}

	@Override
	public void bindEvent(StaggeredGridActivity target) {
		// compareAndSet makes any later bindEvent call a no-op while invoke stays true, so
		// subscriptions are not doubled and target is not replaced.
		if (invoke.compareAndSet(false, true)) {
			this.target = target;
			
			// The bus is looked up again for each event type. If it is missing or not an RxBus,
			// that type gets no subscription, although invoke is already true.
			if ((EventApi.getPluginBus("plugin_main") != null) && (EventApi.getPluginBus("plugin_main") instanceof RxBus)) {
				// Each event type adds one disposable to mSniperDisposableList, and all six feed
				// the same mPluginConsumer.
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onUploadStart_EventArgs.class, true).subscribe(mPluginConsumer));
			}
			if ((EventApi.getPluginBus("plugin_main") != null) && (EventApi.getPluginBus("plugin_main") instanceof RxBus)) {
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onUploadProgress_EventArgs.class, true).subscribe(mPluginConsumer));
			}
			if ((EventApi.getPluginBus("plugin_main") != null) && (EventApi.getPluginBus("plugin_main") instanceof RxBus)) {
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onUploadFinish_EventArgs.class, true).subscribe(mPluginConsumer));
			}
			if ((EventApi.getPluginBus("plugin_main") != null) && (EventApi.getPluginBus("plugin_main") instanceof RxBus)) {
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onModifyAlbum_EventArgs.class, true).subscribe(mPluginConsumer));
			}
			if ((EventApi.getPluginBus("plugin_main") != null) && (EventApi.getPluginBus("plugin_main") instanceof RxBus)) {
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onBatchDetelePhoto_EventArgs.class, true).subscribe(mPluginConsumer));
			}
			if ((EventApi.getPluginBus("plugin_main") != null) && (EventApi.getPluginBus("plugin_main") instanceof RxBus)) {
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryStaggerList_EventArgs.class, true).subscribe(mPluginConsumer));
			}
		}
	}

}
