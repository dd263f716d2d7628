/*
 * Routes gallery events from the plugin_main bus to an AlbumSelectActivity. bindEvent subscribes
 * the plugin consumer to the album-creation and album-query event types, and pluginEventConsume
 * casts each delivered event and calls the activity handler of the same name. Both steps are gated
 * by the inherited invoke flag, which bindEvent sets.
 */
package com.yy.mobile.ui.gallery;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCreateAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryAlbumInfos_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class AlbumSelectActivity$$EventBinder extends EventProxy<AlbumSelectActivity> {

    public void pluginEventConsume(Object o) {
        // Events arriving while invoke is false are dropped. Each handler call has its own try
        // block, so a Throwable goes to BusEventErrorHandler with the handler name instead of
        // escaping into the bus.
        if (invoke.get()) {
            if (o instanceof IGalleryClient_onCreateAlbum_EventArgs) {
                try {
                    ((AlbumSelectActivity) target).onCreateAlbum((IGalleryClient_onCreateAlbum_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onCreateAlbum", o, e);
                }
            }
            if (o instanceof IGalleryClient_onQueryAlbumInfos_EventArgs) {
                try {
                    ((AlbumSelectActivity) target).onQueryAlbumInfos((IGalleryClient_onQueryAlbumInfos_EventArgs) o);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryAlbumInfos", o, e);
                }
            }
        }
    }

    public void bindEvent(AlbumSelectActivity target) {
        // Only a call made while invoke is false stores the target and subscribes. If plugin_main
        // is absent or not an RxBus, that event type is left unsubscribed.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onCreateAlbum_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryAlbumInfos_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
