// Stand-in for the app's SDK: launcher icon badge count (the device launcher is not reached; the count is kept).
package com.yy.mobile.util;

public class BadgeUtils {
    private static volatile int sCount;

    public static void setBadge(int count) {
        sCount = Math.max(0, count);
    }

    public static void clearBadge() {
        sCount = 0;
    }

    public static int getBadge() {
        return sCount;
    }
}
