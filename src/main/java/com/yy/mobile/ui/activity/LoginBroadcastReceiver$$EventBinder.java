/*
 * Routes bus events to a LoginBroadcastReceiver's handler methods. bindEvent subscribes three
 * event types on the default RxBus with the inherited project consumer, and two on the bus named
 * "plugin_main" with the plugin consumer. projectEventConsume and pluginEventConsume each pick the
 * handler by instanceof. Events are delivered only while the inherited invoke flag is set. Every
 * handler call is wrapped so that a throw is passed to BusEventErrorHandler with the method name
 * and does not reach the bus.
 */
package com.yy.mobile.ui.activity;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ICameraClient_alertCameraUploadMsg_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDismissWebDialog_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onShowWebDialog_EventArgs;
import com.yy.mobile.plugin.main.events.IPushClient_onHandlePush_EventArgs;
import com.yy.mobile.plugin.main.events.IUpdateVersionClient_onUpdateVersionActive_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class LoginBroadcastReceiver$$EventBinder extends EventProxy<LoginBroadcastReceiver> {
	public LoginBroadcastReceiver$$EventBinder() {
	}

	public void projectEventConsume(Object event) {
		// Events that arrive while invoke is false, such as before bindEvent has set it, are
		// dropped silently.
		if(invoke.get()){
			// The checks are separate ifs, not else-if, so an object matching several types
			// reaches each matching handler.
			if (event instanceof IMobileLiveClient_onDismissWebDialog_EventArgs){
				try{
					((LoginBroadcastReceiver) target).onDismissWebDialog((IMobileLiveClient_onDismissWebDialog_EventArgs) event);
				}catch (Throwable e){
					// The throw is reported with the target, method name and event, then
					// swallowed, so the remaining checks still run.
					BusEventErrorHandler.handleThrow(target, "onDismissWebDialog", event, e);
				}
			}
			if (event instanceof ICameraClient_alertCameraUploadMsg_EventArgs){
				try{
					((LoginBroadcastReceiver) target).alertCameraUploadMsg((ICameraClient_alertCameraUploadMsg_EventArgs) event);
				}catch (Throwable e){
					BusEventErrorHandler.handleThrow(target, "alertCameraUploadMsg", event, e);
				}
			}
			if (event instanceof IMobileLiveClient_onShowWebDialog_EventArgs){
				try{
					((LoginBroadcastReceiver) target).onShowWebDialog((IMobileLiveClient_onShowWebDialog_EventArgs) event);
				}catch (Throwable e){
					BusEventErrorHandler.handleThrow(target, "onShowWebDialog", event, e);
				}
			}
		}
	}

	/**
	 * Same pattern as projectEventConsume, for the two event types subscribed on the plugin bus.
	 */
	public void pluginEventConsume(Object event) {
		if(invoke.get()){
			if (event instanceof IUpdateVersionClient_onUpdateVersionActive_EventArgs){
				try{
					((LoginBroadcastReceiver) target).onUpdateVersionActive((IUpdateVersionClient_onUpdateVersionActive_EventArgs) event);
				}catch (Throwable e){
					BusEventErrorHandler.handleThrow(target, "onUpdateVersionActive", event, e);
				}
			}
			if (event instanceof IPushClient_onHandlePush_EventArgs){
				try{
					((LoginBroadcastReceiver) target).onHandlePush((IPushClient_onHandlePush_EventArgs) event);
				}catch (Throwable e){
					BusEventErrorHandler.handleThrow(target, "onHandlePush", event, e);
				}
			}
		}
	}

	@Override
	public void bindEvent(LoginBroadcastReceiver host) {
		// compareAndSet makes binding happen once: a second call while invoke is already true
		// registers nothing and keeps the first target.
		if(invoke.compareAndSet(false,true)){
			// target is assigned before any subscription is made, so the handlers have a receiver
			// by the time events can flow.
			target=host;
			// Each subscription's Disposable is collected in the inherited mSniperDisposableList
			// for later disposal.
			mSniperDisposableList.add(RxBus.getDefault()
				.register(IMobileLiveClient_onDismissWebDialog_EventArgs.class, true)
				.subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault()
				.register(ICameraClient_alertCameraUploadMsg_EventArgs.class, true)
				.subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault()
				.register(IMobileLiveClient_onShowWebDialog_EventArgs.class, true)
				.subscribe(mProjectConsumer));
			// The plugin bus is looked up by name and used only if it exists and is an RxBus.
			// Otherwise the update-version and push events are never subscribed, and their
			// handlers never run through this binder.
			if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
				mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main"))
				.register(IUpdateVersionClient_onUpdateVersionActive_EventArgs.class, true)
				.subscribe(mPluginConsumer));
			}
			if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
				mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main"))
				.register(IPushClient_onHandlePush_EventArgs.class, true)
				.subscribe(mPluginConsumer));
			}
		}
	}
}
