// Stand-in for the app's SDK: the host app's id (set by the host; else the package name).
package com.yy.mobile.baseapi;

public class HostId {
    private static volatile String sHostId;

    public static String getHostId() {
        String value = sHostId;
        return value != null ? value : HostInfo.packageName();
    }
}
