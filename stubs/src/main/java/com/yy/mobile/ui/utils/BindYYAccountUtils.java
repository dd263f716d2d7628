// Stand-in for the app's SDK: the numeric app id under which third-party accounts are bound ("0" until the host sets it).
package com.yy.mobile.ui.utils;

public class BindYYAccountUtils {

    private static volatile String sAppId = "0";

    public static String getAppId() {
        return sAppId;
    }

    public static void setAppId(String appId) {
        sAppId = appId == null ? "0" : appId;
    }
}
