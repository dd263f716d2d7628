/*
 * Connects a SettingActivity to login, password kick-off, channel lookup and profile events on the
 * default RxBus, and to a cache-cleaned event on the bus registered for plugin_main. bindEvent
 * stores the target and subscribes once. Default-bus events go to mProjectConsumer and the plugin
 * event goes to mPluginConsumer, and every disposable is kept in mSniperDisposableList.
 * projectEventConsume and pluginEventConsume then match an event by type and call the activity's
 * handler, so each bus source has its own dispatch method.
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
public class SettingActivity$$EventBinder extends com.yy.android.sniper.api.event.EventProxy <com.yy.mobile.ui.setting.SettingActivity>{

	@Override
	public void bindEvent(com.yy.mobile.ui.setting.SettingActivity target) {
		// Only the first call flips invoke from false to true and subscribes. Later calls do
		// nothing, so no event type is subscribed twice.
		if(invoke.compareAndSet(false, true)) {
			this.target = target;
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
			// The plugin bus is looked up by name and may be null or a bus of another type. In
			// either case the onCleanCacheSuccess subscription is silently skipped, while the five
			// default-bus subscriptions still stand.
			if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
				mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs.class, true).subscribe(mPluginConsumer));
			}
		}
	}


	public void projectEventConsume(Object event) {
		// Events arriving while invoke is false are ignored. Each type check stands alone. A
		// handler exception is caught and passed to BusEventErrorHandler with the handler's name,
		// so a failing handler neither escapes this method nor stops the later checks.
		if(invoke.get()) {
			if(event instanceof com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs) {
				try {
					target.onLoginSucceed((com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onLoginSucceed", event, e);
				}
			}
			if(event instanceof com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs) {
				try {
					target.onLoginStateChange((com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onLoginStateChange", event, e);
				}
			}
			if(event instanceof com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs) {
				try {
					target.onModifyPwdKickOff((com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onModifyPwdKickOff", event, e);
				}
			}
			if(event instanceof com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) {
				try {
					target.onGetChannelIdByUidRsp((com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onGetChannelIdByUidRsp", event, e);
				}
			}
			if(event instanceof com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs) {
				try {
					target.onRequestProfile((com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onRequestProfile", event, e);
				}
			}
		}
	}

	public void pluginEventConsume(Object event) {
		// This uses the same guard as projectEventConsume: nothing is dispatched unless bindEvent
		// has set invoke. A failure in onCleanCacheSuccess is reported through
		// BusEventErrorHandler.
		if(invoke.get()) {
			if(event instanceof com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs) {
				try {
					target.onCleanCacheSuccess((com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onCleanCacheSuccess", event, e);
				}
			}
		}
	
	}

}
