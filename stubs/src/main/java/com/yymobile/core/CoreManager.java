// Stand-in for the app's cores: CoreManager, the older entry to the cores (delegates to ICoreManagerBase and Darts).
package com.yymobile.core;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.user.IUserCore;

public class CoreManager {

    public static <T> T getCore(Class<T> cls) {
        return ICoreManagerBase.getCore(cls);
    }

    public static IUserCore getUserCore() {
        return ICoreManagerBase.getUserCore();
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return ICoreManagerBase.getChannelLinkCore();
    }

    public static IHiidoStatisticCore getHiidoStatisticCore() {
        return getCore(IHiidoStatisticCore.class);
    }

    public static Context getContext() {
        return BasicConfig.getInstance().getAppContext();
    }

    public static void addClient(Object client) {
        ICoreManagerBase.addClient(client);
    }

    public static void removeClient(Object client) {
        ICoreManagerBase.removeClient(client);
    }

    /** The cores are created on first use through Darts, so start-up has nothing more to do. */
    public static void init() {
    }

    public static void postInit() {
    }

    /** Unbinds and drops every client still held. */
    public static void onTerminate() {
        for (Object client : ICoreManagerBase.getClients()) {
            ICoreManagerBase.removeClient(client);
        }
    }
}
