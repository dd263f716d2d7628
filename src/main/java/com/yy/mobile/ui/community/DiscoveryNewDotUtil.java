package com.yy.mobile.ui.community;

import com.yy.mobile.util.pref.CommonPref;

/**
 * The badge times of each discovery module that the user has seen, kept per badge kind ("new"
 * and "dot") and module id; a module shows its badge while the server's time is later.
 */
public class DiscoveryNewDotUtil {

    private DiscoveryNewDotUtil() {
    }

    public static void saveLastTime(String kind, int moduleId, long time) {
        CommonPref.instance().putLong(key(kind, moduleId), time);
    }

    public static long getLastTime(String kind, int moduleId) {
        // 0 when nothing was saved, so any later server time shows the badge.
        return CommonPref.instance().getLong(key(kind, moduleId), 0L);
    }

    private static String key(String kind, int moduleId) {
        // Example: kind "new" and module 12 give the key "new_12".
        return kind + "_" + moduleId;
    }
}
