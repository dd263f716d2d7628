// Stand-in for the app's SDK: the host app's name (set by the host; else the package's label).
package com.yy.mobile.baseapi;

public class HostName {
    private static volatile String sAppName;

    public static String getAppName() {
        String value = sAppName;
        return value != null ? value : HostInfo.packageInfo(false);
    }

    public static void setAppName(String value) {
        sAppName = value;
    }
}
