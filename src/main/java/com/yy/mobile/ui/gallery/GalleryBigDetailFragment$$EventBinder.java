/*
 * Routes bus events to a GalleryBigDetailFragment. bindEvent stores the fragment as target. It
 * subscribes three event types on the default RxBus through mProjectConsumer and twelve gallery
 * types on the "plugin_main" bus through mPluginConsumer, keeping every subscription handle in
 * mSniperDisposableList. projectEventConsume covers the three default-bus types and
 * pluginEventConsume the twelve plugin-bus types, casting each matching event to its handler on
 * the fragment. Both methods drop events while the shared invoke flag is false, and both pass any
 * handler failure to BusEventErrorHandler with the handler's name.
 */
package com.yy.mobile.ui.gallery;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onAddPhotoComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCancelSendComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onClearComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCloseComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCommentPraise_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onGalleryCombineAuth_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onNewQueryPhotoDec_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onOpenComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onPhotoPrase_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onPublishComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onSendComment_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
 * Extends EventProxy, from which it uses target, the invoke flag, mSniperDisposableList and the
 * two consumers; target is cast back to GalleryBigDetailFragment at each call.
 */
public class GalleryBigDetailFragment$$EventBinder extends EventProxy<GalleryBigDetailFragment> {
	/**
	 * Dispatches the default-bus types. The checks are separate ifs, not else-if, so an object
	 * that is an instance of several listed types reaches each matching handler in the order
	 * written here.
	 */
	public void projectEventConsume(Object event) {
		// Events are delivered only while invoke is true; before bindEvent sets it, they are
		// dropped without reaching the fragment.
		if (!invoke.get()) {return;}
		if (event instanceof ISubscribeClient_onSubscribeResult_EventArgs) {
			// Catching Throwable keeps a failing handler from escaping this method. The error goes
			// to BusEventErrorHandler with the target, the handler name and the event, and the
			// later type checks in this method still run.
			try {
				((GalleryBigDetailFragment)target).onSubscribeResult((ISubscribeClient_onSubscribeResult_EventArgs)event);
			} catch (Throwable e) { 
				// The handler name is a plain string literal, so renaming the fragment method
				// needs this literal changed too for error reports to name the right handler.
				BusEventErrorHandler.handleThrow(target, "onSubscribeResult", event, e);
			}
		}
		if (event instanceof IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onQueryBookAnchorBatchResult((IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onQueryBookAnchorBatchResult", event, e);
			}
		}
		if (event instanceof IProfileClient_onRequestProfile_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onRequestProfile((IProfileClient_onRequestProfile_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onRequestProfile", event, e);
			}
		}
	}

	/**
	 * Dispatches the plugin-bus gallery types, with the same independent type checks and
	 * per-handler error catching as projectEventConsume.
	 */
	public void pluginEventConsume(Object event) {
		// Same guard as projectEventConsume: plugin events are ignored until invoke has been set
		// by bindEvent.
		if (!invoke.get()) {return;}
		if (event instanceof IGalleryClient_onNewQueryPhotoDec_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onNewQueryPhotoDec((IGalleryClient_onNewQueryPhotoDec_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onNewQueryPhotoDec", event, e);
			}
		}
		if (event instanceof IGalleryClient_onOpenComment_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onOpenComment((IGalleryClient_onOpenComment_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onOpenComment", event, e);
			}
		}
		if (event instanceof IGalleryClient_onCloseComment_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onCloseComment((IGalleryClient_onCloseComment_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onCloseComment", event, e);
			}
		}
		if (event instanceof IGalleryClient_onCancelSendComment_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onCancelSendComment((IGalleryClient_onCancelSendComment_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onCancelSendComment", event, e);
			}
		}
		if (event instanceof IGalleryClient_onSendComment_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onSendComment((IGalleryClient_onSendComment_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onSendComment", event, e);
			}
		}
		if (event instanceof IGalleryClient_onPublishComment_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onPublishComment((IGalleryClient_onPublishComment_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onPublishComment", event, e);
			}
		}
		if (event instanceof IGalleryClient_onAddPhotoComment_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onAddPhotoComment((IGalleryClient_onAddPhotoComment_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onAddPhotoComment", event, e);
			}
		}
		if (event instanceof IGalleryClient_onPhotoPrase_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onPhotoPrase((IGalleryClient_onPhotoPrase_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onPhotoPrase", event, e);
			}
		}
		if (event instanceof IGalleryClient_onBatchDetelePhoto_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onBatchDetelePhoto((IGalleryClient_onBatchDetelePhoto_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onBatchDetelePhoto", event, e);
			}
		}
		if (event instanceof IGalleryClient_onCommentPraise_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onCommentPraise((IGalleryClient_onCommentPraise_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onCommentPraise", event, e);
			}
		}
		if (event instanceof IGalleryClient_onClearComment_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onClearComment((IGalleryClient_onClearComment_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onClearComment", event, e);
			}
		}
		if (event instanceof IGalleryClient_onGalleryCombineAuth_EventArgs) {
			try {
				((GalleryBigDetailFragment)target).onGalleryCombineAuth((IGalleryClient_onGalleryCombineAuth_EventArgs)event);
			} catch (Throwable e) { 
				BusEventErrorHandler.handleThrow(target, "onGalleryCombineAuth", event, e);
			}
		}
	}

	/**
	 * compareAndSet makes binding one-shot: a second call on the same binder returns at once, so
	 * subscriptions are never registered twice and the first target is kept.
	 */
	@Override
	public void bindEvent(GalleryBigDetailFragment targetContainer) {
		if (!invoke.compareAndSet(false, true)) { return; }
		// target is assigned before any subscription is opened, so no consumer this method
		// registers can fire while it is still unset.
		this.target = targetContainer;
		// Default-bus subscriptions go to mProjectConsumer, and each returned handle is collected
		// in mSniperDisposableList.
		mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onSubscribeResult_EventArgs.class, true).subscribe(mProjectConsumer));
		mSniperDisposableList.add(RxBus.getDefault().register(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs.class, true).subscribe(mProjectConsumer));
		mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
		// The plugin bus is looked up again for each type. If it is missing or not an RxBus, that
		// type is skipped without error and its fragment handler gets nothing from this binder,
		// while the default-bus subscriptions above still stand.
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onNewQueryPhotoDec_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onOpenComment_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onCloseComment_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onCancelSendComment_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onSendComment_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onPublishComment_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onAddPhotoComment_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onPhotoPrase_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onBatchDetelePhoto_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onCommentPraise_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onClearComment_EventArgs.class, true).subscribe(mPluginConsumer));
		}
		if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
			// Adding a plugin handler needs both a registration here and a branch in
			// pluginEventConsume. A type registered here with no branch there matches no check in
			// that method and is not passed to the fragment.
			mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onGalleryCombineAuth_EventArgs.class, true).subscribe(mPluginConsumer));
		}
	}
}
