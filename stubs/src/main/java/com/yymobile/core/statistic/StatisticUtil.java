// Stand-in for the app's cores: StatisticUtil, measures named durations and logs them.
package com.yymobile.core.statistic;

import android.os.SystemClock;

import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticUtil {

    public static class CostStatistic {
        private final String mName;
        private volatile long mBegin = SystemClock.elapsedRealtime();

        CostStatistic(String name) {
            mName = name;
        }

        public void begin() {
            mBegin = SystemClock.elapsedRealtime();
        }

        public void end() {
            MLog.info("StatisticUtil", "%s took %d ms", mName, SystemClock.elapsedRealtime() - mBegin);
        }
    }

    private static final StatisticUtil sInstance = new StatisticUtil();
    private final Map<String, CostStatistic> mCosts = new ConcurrentHashMap<>();

    public static StatisticUtil instance() {
        return sInstance;
    }

    public CostStatistic getCostStatistic(String name) {
        CostStatistic cost = mCosts.get(name);
        if (cost == null) {
            cost = new CostStatistic(name);
            mCosts.put(name, cost);
        }
        return cost;
    }
}
