// Stand-in for the app's cores: DiscoveryCoreImpl, loads the discovery page's entries from the server at the base
// address ({code, message, data: [Modules, ...]}) and posts them as IDiscoveryClient_onGetDiscoveryInfo_EventArgs.
package com.yymobile.core.community;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.plugin.main.events.IDiscoveryClient_onGetDiscoveryInfo_EventArgs;
import com.yymobile.core.UriProvider;
import com.yymobile.core.community.entity.Modules;

import java.util.Arrays;

public class DiscoveryCoreImpl {
    private static final String URL = UriProvider.SERVER + "/discovery/info";
    private static final DiscoveryCoreImpl sInstance = new DiscoveryCoreImpl();

    public static DiscoveryCoreImpl get() {
        return sInstance;
    }

    /** A failed request is answered with code -1 and no entries. */
    public void getDiscoveryInfo(final boolean refresh) {
        RequestManager.instance().getNetData(URL, null, Modules[].class).subscribe(
                answer -> post(new IDiscoveryClient_onGetDiscoveryInfo_EventArgs(answer.getCode(),
                        answer.getData() == null ? null : Arrays.asList(answer.getData()), refresh)),
                error -> post(new IDiscoveryClient_onGetDiscoveryInfo_EventArgs(-1, null, refresh)));
    }

    private static void post(Object event) {
        ((RxBus) EventApi.getPluginBus("plugin_main")).post(event);
    }
}
