/*
 * Routes bus events to one AnchorGalleryFragment. bindEvent runs its body only once per binder,
 * guarded by the atomic flag invoke. It stores the fragment as target and subscribes to one
 * profile event on the default RxBus, handed to mProjectConsumer, and to nine gallery events on
 * the bus named "plugin_main", handed to mPluginConsumer. The subscriptions are kept in
 * mSniperDisposableList. projectEventConsume and pluginEventConsume are the dispatch side: each
 * checks invoke, matches the argument's class and calls the fragment handler of the same name, so
 * any handler failure is caught and reported.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCreateAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onDeleteAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onGetAuthFinish_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onModifyAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryGalleryMainList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadFinish_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadStart_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class AnchorGalleryFragment$$EventBinder extends EventProxy<AnchorGalleryFragment> {
    @Override
    public void projectEventConsume(Object args) {
        // While invoke is still false, bindEvent has not run yet and target is unset, so incoming
        // events are dropped instead of being cast and dispatched.
        if (!invoke.get())
            return;
        // Only this one event class is handled on the project path; any other object passed here
        // is silently ignored.
        if (args instanceof IProfileClient_onRequestProfile_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onRequestProfile(((IProfileClient_onRequestProfile_EventArgs) args));
            } catch (Throwable t) {
                // Catching Throwable keeps a failing handler from propagating into the
                // subscription; the handler name is passed along so the report says which callback
                // failed.
                BusEventErrorHandler.handleThrow(target, "onRequestProfile", args, t);
            }
        }
    }

    @Override
    public void pluginEventConsume(Object args) {
        if (!invoke.get())
            return;
        // Each type check is a separate if, not else-if, so an object that is an instance of
        // several of these argument classes would reach every matching handler in this order.
        if (args instanceof IGalleryClient_onGetAuthFinish_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onGetAuthFinish(((IGalleryClient_onGetAuthFinish_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onGetAuthFinish", args, t);
            }
        }
        if (args instanceof IGalleryClient_onQueryGalleryMainList_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onQueryGalleryMainList(((IGalleryClient_onQueryGalleryMainList_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onQueryGalleryMainList", args, t);
            }
        }
        if (args instanceof IGalleryClient_onBatchDetelePhoto_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onBatchDetelePhoto(((IGalleryClient_onBatchDetelePhoto_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onBatchDetelePhoto", args, t);
            }
        }
        if (args instanceof IGalleryClient_onCreateAlbum_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onCreateAlbum(((IGalleryClient_onCreateAlbum_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onCreateAlbum", args, t);
            }
        }
        if (args instanceof IGalleryClient_onModifyAlbum_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onModifyAlbum(((IGalleryClient_onModifyAlbum_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onModifyAlbum", args, t);
            }
        }
        if (args instanceof IGalleryClient_onDeleteAlbum_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onDeleteAlbum(((IGalleryClient_onDeleteAlbum_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onDeleteAlbum", args, t);
            }
        }
        // The three upload callbacks are dispatched independently; nothing here enforces that
        // start, progress and finish arrive in that order.
        if (args instanceof IGalleryClient_onUploadStart_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onUploadStart(((IGalleryClient_onUploadStart_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onUploadStart", args, t);
            }
        }
        if (args instanceof IGalleryClient_onUploadProgress_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onUploadProgress(((IGalleryClient_onUploadProgress_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onUploadProgress", args, t);
            }
        }
        // An object matching none of the nine classes falls through every check and is ignored
        // without error.
        if (args instanceof IGalleryClient_onUploadFinish_EventArgs) {
            try {
                ((AnchorGalleryFragment) target).onUploadFinish(((IGalleryClient_onUploadFinish_EventArgs) args));
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onUploadFinish", args, t);
            }
        }
    }

    @Override
    public void bindEvent(final AnchorGalleryFragment target) {
        // compareAndSet makes binding one-shot: a second call finds invoke already true, so it
        // neither replaces target nor adds duplicate subscriptions that would deliver each event
        // twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // The profile event comes from the default bus, unlike the gallery events below, and
            // it is subscribed unconditionally.
            mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
            // The plugin bus is looked up by name for every subscription. If it is absent or not
            // an RxBus, that subscription is skipped without any error, and the fragment then
            // receives only the profile event.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onGetAuthFinish_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryGalleryMainList_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onBatchDetelePhoto_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onCreateAlbum_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onModifyAlbum_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onDeleteAlbum_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onUploadStart_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onUploadProgress_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof com.yy.mobile.RxBus) {
                // All nine plugin subscriptions share mPluginConsumer, which is why
                // pluginEventConsume has to test the class of every argument.
                mSniperDisposableList.add(((com.yy.mobile.RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onUploadFinish_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

}
