/*
 * Routes bus events to the handler methods of a NearByLiveFragment. bindEvent attaches the
 * fragment once: it subscribes six event types on the default RxBus to mProjectConsumer and five
 * on the plugin bus named plugin_main to mPluginConsumer, and keeps every subscription in
 * mSniperDisposableList. projectEventConsume and pluginEventConsume first check the shared invoke
 * flag, then test the event against their own type sets and call the matching fragment method.
 * Both consume methods rely on bindEvent having set target, and they deliver nothing while invoke
 * is false.
 */
package com.yy.mobile.ui.social.nearby;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class NearByLiveFragment$$EventBinder extends EventProxy<NearByLiveFragment>{

    /**
     * Handles events from the default bus. The checks are separate ifs rather than else-ifs, so an
     * object that is an instance of more than one listed type reaches each matching handler, in
     * the order written.
     */
    public void projectEventConsume(Object event) {
        // No delivery happens before bindEvent has set the flag, or at any time the flag is false.
        if (!invoke.get())
            return;
        NearByLiveFragment instance = target;
        if (event instanceof com.yy.mobile.exposure.event.HideInactiveEntryEvent) {
            // Each handler call is wrapped on its own. A Throwable is passed to
            // BusEventErrorHandler along with the fragment, the handler name and the event, and
            // the remaining type checks still run.
            try {
                instance.onHideNearByLiveEntryLayout((com.yy.mobile.exposure.event.HideInactiveEntryEvent) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onHideNearByLiveEntryLayout", event, e);
            }
        }
        if (event instanceof com.yy.mobile.event.HomeTabClickEvent) {
            try {
                instance.onHomeTabClickEvent((com.yy.mobile.event.HomeTabClickEvent) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onHomeTabClickEvent", event, e);
            }
        }
        if (event instanceof com.yy.mobile.plugin.main.events.HomeTabChangedEventArgs) {
            try {
                instance.onHomeTabChangeEvent((com.yy.mobile.plugin.main.events.HomeTabChangedEventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onHomeTabChangeEvent", event, e);
            }
        }
        // Location results are subscribed on the default bus, not the plugin bus.
        if (event instanceof com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs) {
            try {
                instance.onReceiveLocation((com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onReceiveLocation", event, e);
            }
        }
        if (event instanceof com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs) {
            try {
                instance.hideLiveNoticeViewTips((com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "hideLiveNoticeViewTips", event, e);
            }
        }
        if (event instanceof com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs) {
            try {
                instance.onRequestDetailUserInfo((com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onRequestDetailUserInfo", event, e);
            }
        }
    }

    /**
     * Handles events from the plugin_main bus, with the same flag check, independent ifs and
     * per-handler error capture as projectEventConsume. Its five types are exactly those
     * subscribed to mPluginConsumer in bindEvent.
     */
    public void pluginEventConsume(Object event) {
        if (!invoke.get())
            return;
        NearByLiveFragment instance = target;
        if (event instanceof com.yy.mobile.plugin.main.events.ISocialSelectCityOrSexEventArgs) {
            try {
                instance.onCityOrSexChangeEvent((com.yy.mobile.plugin.main.events.ISocialSelectCityOrSexEventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onCityOrSexChangeEvent", event, e);
            }
        }
        if (event instanceof com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs) {
            try {
                instance.onNotifyNearByHiddenChanged((com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onNotifyNearByHiddenChanged", event, e);
            }
        }
        if (event instanceof com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs) {
            try {
                instance.onResetPageNo((com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onResetPageNo", event, e);
            }
        }
        if (event instanceof com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs) {
            try {
                instance.onRequestNearByLive((com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onRequestNearByLive", event, e);
            }
        }
        if (event instanceof com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs) {
            try {
                instance.onNearByLivePopupNotice((com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onNearByLivePopupNotice", event, e);
            }
        }
    }



    /**
     * compareAndSet makes binding take effect only while invoke is false. A second call while it
     * is already true does nothing, so subscriptions are not duplicated.
     */
    @Override
    public void bindEvent(NearByLiveFragment object) {
        if (this.invoke.compareAndSet(false, true)) {
            // target is set before any subscription is made, so an event delivered during or right
            // after registration already finds the fragment.
            this.target = object;

            // Each subscription is kept in mSniperDisposableList. Adding a new event type needs
            // both a registration here and a matching branch in projectEventConsume; without the
            // branch, the event is received but reaches no handler.
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.exposure.event.HideInactiveEntryEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.event.HomeTabClickEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.HomeTabChangedEventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            // Each plugin registration re-checks that a plugin_main bus exists and is an RxBus.
            // When it does not, that registration is skipped and its handler is not reached
            // through this binder, while the default-bus subscriptions above still stand.
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.ISocialSelectCityOrSexEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
