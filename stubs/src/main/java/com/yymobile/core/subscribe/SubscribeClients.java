// Stand-in for the app's cores: SubscribeClients, the listeners of follow results.
package com.yymobile.core.subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscribeClients {
    private static final List<ISubscribeClient> sClients = new CopyOnWriteArrayList<>();

    public static void addCallBack(ISubscribeClient client) {
        if (client != null && !sClients.contains(client)) {
            sClients.add(client);
        }
    }

    public static void removeCallBack(ISubscribeClient client) {
        sClients.remove(client);
    }

    static List<ISubscribeClient> clients() {
        return sClients;
    }
}
