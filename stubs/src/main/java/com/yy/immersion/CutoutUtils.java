// Stand-in for the app's SDK: whether screens must leave room for a display cutout (notch); set from config.
package com.yy.immersion;

public class CutoutUtils {
    private static volatile boolean cutoutEnabled;

    public static void upadateCutoutFlag(boolean enabled) {
        cutoutEnabled = enabled;
    }

    public static boolean needHandleNotch() {
        return cutoutEnabled;
    }
}
