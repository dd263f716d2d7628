// Stand-in for the app's SDK: reads the app's channel name from its manifest meta-data.
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppMetaDataUtil {
    public static final String CHANNEL_KEY = "channel";

    /** The "channel" meta-data of the application, or "" when absent. */
    public static String getChannelID(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(CHANNEL_KEY);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
