// Stand-in for the app's SDK: device ids (Android id from Settings.Secure; no OAID provider here).
package com.yy.mobile.util;

import android.content.Context;
import android.provider.Settings;

import com.yy.mobile.config.BasicConfig;

public class IdentifyIdUtils {
    public static String getOaid() {
        return "";
    }

    public static String getAndroidId() {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
