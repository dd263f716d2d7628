/*
 * Routes bus events to VRSettingActivity's handlers. bindEvent subscribes three event types on the
 * default RxBus and, when the bus named "plugin_main" is an RxBus, the QR-code event there as
 * well. Each consume method checks the invoke flag, picks the handler by the event's runtime type,
 * and hands any Throwable to BusEventErrorHandler with the handler's name. Every subscription is
 * added to mSniperDisposableList.
 */
package com.yy.mobile.ui.setting;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onHandleQrCode_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class VRSettingActivity$$EventBinder extends EventProxy<VRSettingActivity> {
    public void projectEventConsume(Object obj) {
        // Handlers run only while invoke is true, so events delivered before bindEvent has set it
        // are ignored.
        if (invoke.get()) {
            // These are separate ifs rather than else-ifs, so each type check runs for every
            // event.
            if (obj instanceof IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs) {
                try {
                    target.onQueryPushPopStatusRsp((IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs) obj);
                } catch (Throwable e) {
                   BusEventErrorHandler.handleThrow(target,"onQueryPushPopStatusRsp",obj,e);
                }
            }
            if (obj instanceof IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs) {
                try {
                    target.onAnchorLivePushRspRsp((IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs) obj);
                } catch (Throwable e) {
                   BusEventErrorHandler.handleThrow(target,"onAnchorLivePushRspRsp",obj,e);
                }
            }
            if (obj instanceof IProfileClient_onRequestProfile_EventArgs) {
                try {
                    target.onRequestProfile((IProfileClient_onRequestProfile_EventArgs) obj);
                } catch (Throwable e) {
                   BusEventErrorHandler.handleThrow(target,"onRequestProfile",obj,e);
                }
            }
        }
    }

    public void pluginEventConsume(Object obj) {
        if (invoke.get()) {
            if (obj instanceof ISettingClient_onHandleQrCode_EventArgs) {
                try {
                    target.onHandleQrCode((ISettingClient_onHandleQrCode_EventArgs) obj);
                } catch (Throwable e) {
                   BusEventErrorHandler.handleThrow(target,"onHandleQrCode",obj,e);
                }
            }
        }
    }

    @Override
    public void bindEvent(VRSettingActivity target) {
        // compareAndSet lets only the first call while unbound store the target and subscribe, so
        // a repeated bind cannot register duplicate subscriptions or deliver events twice.
        if(invoke.compareAndSet(false,true)){
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class,true).subscribe(mProjectConsumer));
            // If the plugin bus is missing or is not an RxBus, onHandleQrCode never receives
            // events and the activity's push URLs stay null.
            if (EventApi.getPluginBus("plugin_main")!=null&&EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(ISettingClient_onHandleQrCode_EventArgs.class,true).subscribe(mPluginConsumer));
            }
        }
    }
}
