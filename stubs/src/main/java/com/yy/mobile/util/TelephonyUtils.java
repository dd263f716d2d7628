// Stand-in for the app's SDK: device identifiers (not readable by apps on current Android; empty).
package com.yy.mobile.util;

import android.content.Context;

public class TelephonyUtils {
    public static String getImei(Context context) {
        return "";
    }

    public static String getIMSI(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return NetworkUtils.getWifiMacAddr(context);
    }
}
