// Stand-in for the app's SDK: which vendor ROM the device runs.
package com.yy.immersion;

import android.text.TextUtils;

public class OSUtils {
    public static boolean isEMUI() {
        return !TextUtils.isEmpty(systemProperty("ro.build.version.emui"));
    }

    static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
