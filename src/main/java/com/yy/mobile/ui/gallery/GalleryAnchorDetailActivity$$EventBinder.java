/*
 * Connects a GalleryAnchorDetailActivity to two event buses and dispatches incoming events to its
 * handler methods. bindEvent subscribes the project consumer on the default RxBus for
 * connectivity-change and login-success events. It subscribes the plugin consumer on the
 * plugin_main bus for eight gallery event types, from onNewQueryPhotoDec to
 * onBatchRecentPhotoList. projectEventConsume and pluginEventConsume match each event by type and
 * call the handler of the same name on the stored target. The inherited invoke flag, set in
 * bindEvent, gates both registration and dispatch.
 */
package com.yy.mobile.ui.gallery;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onAddPhotoComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchHotPhotoList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchRecentPhotoList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onNewQueryPhotoDec_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onPhotoPrase_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onSharePhotoUrl_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class GalleryAnchorDetailActivity$$EventBinder extends EventProxy<GalleryAnchorDetailActivity> {

    /**
     * Handles the two default-bus event types. Nothing is dispatched while invoke is false. Each
     * handler call is wrapped, so a Throwable goes to BusEventErrorHandler with the target,
     * handler name and event instead of propagating into the bus.
     */
    public void projectEventConsume(Object o) {
        if (invoke.get()) {
            // The checks are separate ifs, not else-ifs, so an object matching several types would
            // reach each matching handler in this order.
            if (o instanceof IConnectivityClient_onConnectivityChange_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onConnectivityChange((IConnectivityClient_onConnectivityChange_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onConnectivityChange", o, e);
                }
            }
            if (o instanceof IAuthClient_onLoginSucceed_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSucceed", o, e);
                }
            }
        }
    }

    /**
     * Handles the eight plugin_main gallery event types with the same invoke gate and per-call
     * error wrapping as projectEventConsume. A handler that throws does not prevent the remaining
     * type checks from running.
     */
    public void pluginEventConsume(Object o) {
        if (invoke.get()) {
            // The checks follow the same order as the plugin subscriptions in bindEvent.
            if (o instanceof IGalleryClient_onNewQueryPhotoDec_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onNewQueryPhotoDec((IGalleryClient_onNewQueryPhotoDec_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onNewQueryPhotoDec", o, e);
                }
            }
            if (o instanceof IGalleryClient_onAddPhotoComment_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onAddPhotoComment((IGalleryClient_onAddPhotoComment_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onAddPhotoComment", o, e);
                }
            }
            if (o instanceof IGalleryClient_onBatchDetelePhoto_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onBatchDetelePhoto((IGalleryClient_onBatchDetelePhoto_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onBatchDetelePhoto", o, e);
                }
            }
            if (o instanceof IGalleryClient_onPhotoPrase_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onPhotoPrase((IGalleryClient_onPhotoPrase_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onPhotoPrase", o, e);
                }
            }
            if (o instanceof IGalleryClient_onSharePhotoUrl_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onSharePhotoUrl((IGalleryClient_onSharePhotoUrl_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onSharePhotoUrl", o, e);
                }
            }
            if (o instanceof IGalleryClient_onQueryStaggerList_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onQueryStaggerList((IGalleryClient_onQueryStaggerList_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryStaggerList", o, e);
                }
            }
            if (o instanceof IGalleryClient_onBatchHotPhotoList_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onBatchHotPhotoList((IGalleryClient_onBatchHotPhotoList_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onBatchHotPhotoList", o, e);
                }
            }
            if (o instanceof IGalleryClient_onBatchRecentPhotoList_EventArgs) {
                try {
                    ((GalleryAnchorDetailActivity) target).onBatchRecentPhotoList((IGalleryClient_onBatchRecentPhotoList_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onBatchRecentPhotoList", o, e);
                }
            }
        }
    }

    @Override
    public void bindEvent(GalleryAnchorDetailActivity target) {
        // Only a call made while invoke is false stores the target and subscribes; a call made
        // while invoke is already set leaves the existing subscriptions as they are. Every
        // returned Disposable is collected in the inherited mSniperDisposableList.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // The default-bus subscriptions are made unconditionally, unlike the plugin ones that
            // follow.
            mSniperDisposableList.add(RxBus.getDefault().register(IConnectivityClient_onConnectivityChange_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
            // Each plugin subscription first checks that plugin_main exists and is an RxBus. If it
            // does not, that type is skipped and its handler never fires, while the two
            // default-bus subscriptions above still stand.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onNewQueryPhotoDec_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onAddPhotoComment_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onBatchDetelePhoto_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onPhotoPrase_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onSharePhotoUrl_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryStaggerList_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onBatchHotPhotoList_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                // With plugin_main available, this last subscription brings the list to ten
                // Disposables: two from the default bus and eight from plugin_main.
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onBatchRecentPhotoList_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
