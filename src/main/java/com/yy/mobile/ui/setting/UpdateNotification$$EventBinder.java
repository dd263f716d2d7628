/*
 * Connects an UpdateNotification to download-progress and update-result events published on the
 * bus registered for plugin_main. bindEvent subscribes mPluginConsumer to both event types once.
 * pluginEventConsume sends a delivered event to onUpdateProgress or onUpdateResult on the stored
 * target.
 */
package com.yy.mobile.ui.setting;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;

/**
 * <p> GENERATED
 * *********************************************************
 * │ 　　　　　　   ___ _ _  ___ _ __   ___ _ __       *
 * │ 　　　　　　  / __| | |/ _ \ '_ \ / _ \ '__|*
 * │ 　　　　　　   \__ \ | |  __/ |_) |  __/ |    *
 * │ 　　　　　　   |___/_|_|\___| .__/ \___|_|		*
 * │　　　　　　                |_|				        *
 * *********************************************************
 * 方法存在混淆, 不要在业务代码中使用方法反射
 */
public class UpdateNotification$$EventBinder extends com.yy.android.sniper.api.event.EventProxy <com.yy.mobile.ui.setting.UpdateNotification>{

	@Override
	public void bindEvent(com.yy.mobile.ui.setting.UpdateNotification target) {
		if(invoke.compareAndSet(false, true)) {
			this.target = target;
			// Each registration looks up the plugin bus on its own. If the bus is missing or is
			// not an RxBus, that subscription is skipped and the notification receives no events
			// of that type.
			if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateProgress_EventArgs.class, true).subscribe(mPluginConsumer));
			}
			if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateResult_EventArgs.class, true).subscribe(mPluginConsumer));
			}
		}
	}

	public void pluginEventConsume(Object event) {
		// While invoke is false nothing is dispatched. A handler Throwable goes to
		// BusEventErrorHandler with the handler name, so a failure in the progress handler still
		// lets the result check run.
		if(invoke.get()) {
			if(event instanceof com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateProgress_EventArgs) {
				try {
					target.onUpdateProgress((com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateProgress_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onUpdateProgress", event, e);
				}
			}
			if(event instanceof com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateResult_EventArgs) {
				try {
					target.onUpdateResult((com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateResult_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onUpdateResult", event, e);
				}
			}
		}
	
	}

}
