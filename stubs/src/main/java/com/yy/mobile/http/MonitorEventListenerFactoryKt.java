// Stand-in for the app's SDK: the network-monitor switch and probe address lists (off and empty: no monitoring here).
package com.yy.mobile.http;

import java.util.Collections;
import java.util.List;

public final class MonitorEventListenerFactoryKt {
    private static volatile boolean sSwitch = false;

    private MonitorEventListenerFactoryKt() {
    }

    public static boolean getSwitch() {
        return sSwitch;
    }

    public static void setSwitch(boolean on) {
        sSwitch = on;
    }

    public static List<String> getIPV6_LIST() {
        return Collections.emptyList();
    }

    public static List<String> getIPV4_LIST() {
        return Collections.emptyList();
    }
}
