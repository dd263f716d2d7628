// Stand-in for the app's SDK: the app id the host runs under (set by the host; empty until then).
package com.yy.mobile.baseapi;

public class AppidPlatform {
    private static volatile String sAppId;

    public static String getAppId() {
        String value = sAppId;
        return value != null ? value : HostInfo.empty();
    }

    public static void setAppId(String value) {
        sAppId = value;
    }
}
