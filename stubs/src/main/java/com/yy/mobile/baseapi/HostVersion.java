// Stand-in for the app's SDK: the host app's version (set by the host; else the package's versionName).
package com.yy.mobile.baseapi;

public class HostVersion {
    private static volatile String sHostVersion;

    public static String getHostVersion() {
        String value = sHostVersion;
        return value != null ? value : HostInfo.packageInfo(true);
    }
}
