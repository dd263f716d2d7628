/*
 * Connects a SafeCenterActivity to four account-related event types on the default RxBus and
 * passes each incoming event to the matching handler on that activity. bindEvent must run first.
 * It stores the target, subscribes mProjectConsumer to each event type, and collects each returned
 * disposable in mSniperDisposableList. projectEventConsume then matches an event object by type
 * and calls that handler. A handler failure goes to BusEventErrorHandler instead of being thrown
 * to the caller.
 */
package com.yy.mobile.ui.setting;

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
public class SafeCenterActivity$$EventBinder extends com.yy.android.sniper.api.event.EventProxy <com.yy.mobile.ui.setting.SafeCenterActivity>{

	@Override
	public void bindEvent(com.yy.mobile.ui.setting.SafeCenterActivity target) {
		// compareAndSet lets only the first call bind. Repeated calls while invoke is already true
		// add no duplicate subscriptions.
		if(invoke.compareAndSet(false, true)) {
			this.target = target;
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IUserInfoClient_onRequestRealNameVerifyStatus_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IProfileClient_onBroadcastPhoneBindState_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IBindStateClient_onQueryBindState_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}


	public void projectEventConsume(Object event) {
		// While invoke is false, for example before bindEvent has run, every event is dropped
		// without touching target.
		if(invoke.get()) {
			// The type checks are independent ifs, not else-if, so an event is tested against all
			// four types. Each matching handler runs in its own try block. A Throwable is passed
			// to BusEventErrorHandler with the handler's name, and the remaining checks still run.
			if(event instanceof com.yy.mobile.plugin.main.events.IUserInfoClient_onRequestRealNameVerifyStatus_EventArgs) {
				try {
					target.onRequestRealNameVerifyStatus((com.yy.mobile.plugin.main.events.IUserInfoClient_onRequestRealNameVerifyStatus_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onRequestRealNameVerifyStatus", event, e);
				}
			}
			if(event instanceof com.yy.mobile.plugin.main.events.IProfileClient_onBroadcastPhoneBindState_EventArgs) {
				try {
					target.onBroadcastPhoneBindState((com.yy.mobile.plugin.main.events.IProfileClient_onBroadcastPhoneBindState_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onBroadcastPhoneBindState", event, e);
				}
			}
			if(event instanceof com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs) {
				try {
					target.onModifyPwdKickOff((com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onModifyPwdKickOff", event, e);
				}
			}
			if(event instanceof com.yy.mobile.plugin.main.events.IBindStateClient_onQueryBindState_EventArgs) {
				try {
					target.onQueryBindState((com.yy.mobile.plugin.main.events.IBindStateClient_onQueryBindState_EventArgs)event);
				} catch (Throwable e) {
					com.yy.mobile.sniper.BusEventErrorHandler.handleThrow(target, "onQueryBindState", event, e);
				}
			}
		}
	}

}
