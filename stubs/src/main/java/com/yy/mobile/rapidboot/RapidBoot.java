// Stand-in for the app's SDK: start-up timing; sTicker logs how long each named stage took.
package com.yy.mobile.rapidboot;

import android.os.SystemClock;

import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RapidBoot {
    public static final Ticker sTicker = new Ticker();

    public static class Ticker {
        private final Map<String, Long> mStarts = new ConcurrentHashMap<>();

        public void start(String name) {
            mStarts.put(name, SystemClock.elapsedRealtime());
        }

        /** Logs and returns the ms since start(name), or -1 when it was not started. */
        public long stop(String name) {
            Long begin = mStarts.remove(name);
            if (begin == null) {
                return -1;
            }
            long cost = SystemClock.elapsedRealtime() - begin;
            MLog.debug("RapidBoot", "%s took %dms", name, cost);
            return cost;
        }
    }
}
