// Stand-in for the app's cores: PerformanceMonitorSwitchController, the performance monitor's switches; they come
// from the server, which is not reached, so every switch stays off.
package com.yymobile.core.performancemonitor;

import com.yy.mobile.util.log.MLog;

public class PerformanceMonitorSwitchController {
    private static final String TAG = "PerformanceMonitor";

    public static void onStartupFinished() {
        MLog.info(TAG, "startup finished");
    }

    public static boolean isAutoRecycleDrawableSwitchOn() {
        return false;
    }

    public static void reportUncatchCrash() {
    }
}
