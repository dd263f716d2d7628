// Stand-in for the app's cores: ICoreManagerBase, core look-up through Darts and the list of event clients.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EventCompat;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.ent.IEntCore;
import com.yymobile.core.user.IUserCore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ICoreManagerBase {

    private static final List<Object> sClients = new CopyOnWriteArrayList<>();

    public static <T> T getCore(Class<T> cls) {
        return DartsApi.getCore(cls);
    }

    public static IUserCore getUserCore() {
        return getCore(IUserCore.class);
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return getCore(IChannelLinkCore.class);
    }

    public static IEntCore getEntCore() {
        return getCore(IEntCore.class);
    }

    /** Keeps the client and binds its bus events; a client already held is not added twice. */
    public static void addClient(Object client) {
        if (client == null || sClients.contains(client)) {
            return;
        }
        sClients.add(client);
        if (client instanceof EventCompat) {
            ((EventCompat) client).onEventBind();
        }
    }

    public static void removeClient(Object client) {
        if (client != null && sClients.remove(client) && client instanceof EventCompat) {
            ((EventCompat) client).onEventUnBind();
        }
    }

    public static List<Object> getClients() {
        return sClients;
    }
}
