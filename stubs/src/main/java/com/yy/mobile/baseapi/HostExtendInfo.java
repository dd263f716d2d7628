// Stand-in for the app's SDK: extra host info (set by the host; empty until then).
package com.yy.mobile.baseapi;

public class HostExtendInfo {
    private static volatile String sHostExtendInfo;

    public static String getHostExtendInfo() {
        String value = sHostExtendInfo;
        return value != null ? value : HostInfo.empty();
    }
}
