/*
 * Routes bus events to handler methods on AnchorDocumentFragmentOld. bindEvent subscribes the
 * shared project consumer to the default RxBus for thirteen event types. When plugin_main is an
 * RxBus, it also subscribes the plugin consumer there for one more type. projectEventConsume and
 * pluginEventConsume match each incoming event by type and call the matching handler, but only
 * while the invoke flag set by bindEvent is true. Each handler call is wrapped so that a thrown
 * exception goes to BusEventErrorHandler with the handler's name rather than propagating into the
 * bus.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IBindStateClient_onQueryBindState_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelOutClient_onQueryChannelListById_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelOutClient_onQueryMyChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAnchorFansNum_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;
import com.yymobile.core.bigcustomer.BigCustomLevelTitlePowerReqEvent;

public class AnchorDocumentFragmentOld$$EventBinder extends EventProxy<AnchorDocumentFragmentOld> {
    /**
     * Every type check runs in turn rather than stopping at the first match. An event that is an
     * instance of several listed types would therefore reach each matching handler.
     */
    @Override
    public void projectEventConsume(Object event) {
        // The flag is read once per event. If it is false, the event is dropped without any type
        // checks.
        if (invoke.get()) {
            // Each block casts target, passes the typed event and catches any Throwable. A failing
            // handler is reported under its own name and does not stop the remaining checks.
            if (event instanceof IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onAnchorImpressionComponentDismiss((IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onAnchorImpressionComponentDismiss", event, e);
                }
            }
            // Same pattern as above: a match calls onQueryUserInfoSucceed, and a failure is
            // reported under that name.
            if (event instanceof IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onQueryUserInfoSucceed((IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryUserInfoSucceed", event, e);
                }
            }
            if (event instanceof IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onGetChannelIdByUidRsp((IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onGetChannelIdByUidRsp", event, e);
                }
            }
            if (event instanceof IChannelOutClient_onQueryChannelListById_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onQueryChannelListById((IChannelOutClient_onQueryChannelListById_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryChannelListById", event, e);
                }
            }
            if (event instanceof IChannelOutClient_onQueryMyChannel_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onQueryMyChannel((IChannelOutClient_onQueryMyChannel_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryMyChannel", event, e);
                }
            }
            if (event instanceof IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onQueryChannelLivingStatusRsp((IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryChannelLivingStatusRsp", event, e);
                }
            }
            // The logout and login-succeeded events arrive on this same default-bus consumer.
            // Their handlers run independently of each other, in the order the events are posted.
            if (event instanceof IAuthClient_onLogout_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onLogout((IAuthClient_onLogout_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onLogout", event, e);
                }
            }
            // This is the only type here taken from the core bigcustomer package rather than the
            // plugin events package. It is dispatched the same way as the others.
            if (event instanceof BigCustomLevelTitlePowerReqEvent) {
                try {
                    ((AnchorDocumentFragmentOld) target).onBigCustomLevelTitlePowerReqEvent((BigCustomLevelTitlePowerReqEvent) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onBigCustomLevelTitlePowerReqEvent", event, e);
                }
            }
            if (event instanceof IAuthClient_onLoginSucceed_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSucceed", event, e);
                }
            }
            if (event instanceof IProfileClient_onRequestProfile_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onRequestProfile((IProfileClient_onRequestProfile_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onRequestProfile", event, e);
                }
            }
            if (event instanceof IUserClient_onRequestDetailUserInfo_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onRequestDetailUserInfo", event, e);
                }
            }
            if (event instanceof IEntIdentityClient_onNNobleInfoNotify_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onNNobleInfoNotify((IEntIdentityClient_onNNobleInfoNotify_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onNNobleInfoNotify", event, e);
                }
            }
            // This is the last check, so ITrueLoveClient_onAnchorFansNum_EventArgs is tested after
            // all the other default-bus types.
            if (event instanceof ITrueLoveClient_onAnchorFansNum_EventArgs) {
                try {
                    ((AnchorDocumentFragmentOld) target).onAnchorFansNum((ITrueLoveClient_onAnchorFansNum_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onAnchorFansNum", event, e);
                }
            }
        }
    }

    /**
     * Events from plugin_main arrive through mPluginConsumer. Only the bind-state type is handled
     * here, and any other type is ignored.
     */
    @Override
    public void pluginEventConsume(Object event) {
        if (invoke.get() && event instanceof IBindStateClient_onQueryBindState_EventArgs) {
            try {
                ((AnchorDocumentFragmentOld) target).onQueryBindState((IBindStateClient_onQueryBindState_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onQueryBindState", event, e);
            }
        }
    }

    @Override
    public void bindEvent(AnchorDocumentFragmentOld target) {
        // compareAndSet makes repeat calls add no duplicate subscriptions while the flag stays
        // true.
        if (invoke.compareAndSet(false, true)) {
            // target is stored before any subscription is made, so an event delivered during
            // registration already finds its receiver.
            this.target = target;
          // Each disposable is kept in mSniperDisposableList. All thirteen default-bus types share
          // mProjectConsumer, and the handler that runs is chosen by the type checks in
          // projectEventConsume, not by the order of these registrations.
          mSniperDisposableList.add(RxBus.getDefault().register(IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IChannelOutClient_onQueryChannelListById_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IChannelOutClient_onQueryMyChannel_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(BigCustomLevelTitlePowerReqEvent.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(IEntIdentityClient_onNNobleInfoNotify_EventArgs.class, true).subscribe(mProjectConsumer));
          mSniperDisposableList.add(RxBus.getDefault().register(ITrueLoveClient_onAnchorFansNum_EventArgs.class, true).subscribe(mProjectConsumer));
            // The plugin bus is looked up again at each use. If it is absent or not an RxBus, the
            // bind-state subscription is skipped while the default-bus subscriptions stay in
            // place.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
            mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IBindStateClient_onQueryBindState_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
