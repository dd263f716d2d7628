// Stand-in for the app's SDK: a workaround for an old framework leak (nothing to fix on current Android).
package com.yy.mobile.util;

public class SystemUtils {
    public static void fixMediaSessionLegacyHelper() {
    }
}
