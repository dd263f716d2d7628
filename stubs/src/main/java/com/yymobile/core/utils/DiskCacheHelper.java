// Stand-in for the app's cores: DiskCacheHelper, keeps the statistics test-server address in the app's preferences.
package com.yymobile.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DiskCacheHelper {
    private static final String PREFS = "yymobile_disk_cache";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getHiidoStatisticInputTestServer(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setHiidoStatisticInputTestServer(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clearHiidoStatisticInputTestServerCache(Context context) {
        prefs(context).edit().clear().apply();
    }
}
