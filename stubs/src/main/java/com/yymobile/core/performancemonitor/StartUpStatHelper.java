// Stand-in for the app's cores: StartUpStatHelper, logs how long start-up took (the statistics server is not reached).
package com.yymobile.core.performancemonitor;

import com.yy.mobile.util.log.MLog;

public class StartUpStatHelper {
    public static void onStartUpFinished(long startupTime, long timeFromSplash) {
        MLog.info("StartUpStatHelper", "start-up took %d ms, %d ms from the splash", startupTime, timeFromSplash);
    }
}
