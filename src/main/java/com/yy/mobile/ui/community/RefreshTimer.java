package com.yy.mobile.ui.community;

/**
 * Whether the main screen is in front, as its lifecycle reports it; the community pages refresh
 * on their timer only while it is.
 */
public class RefreshTimer {

    /**
     * Volatile, so a change made on one thread is seen at once by readers on others.
     */
    private static volatile boolean sMainActivityActive;

    public static void saveMainActivityStatus(boolean active) {
        sMainActivityActive = active;
    }

    public static boolean isMainActivityActive() {
        return sMainActivityActive;
    }
}
