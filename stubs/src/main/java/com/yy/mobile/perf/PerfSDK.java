// Stand-in for the app's SDK: performance timing and logs, kept in memory and written to MLog (no report server).
package com.yy.mobile.perf;

import android.os.SystemClock;

import com.yy.mobile.perf.loggable.model.CommonLogData;
import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PerfSDK {
    private static final String TAG = "PerfSDK";
    private static final PerfSDK INSTANCE = new PerfSDK();
    private final Map<String, Long> mStarts = new ConcurrentHashMap<>();

    public static PerfSDK instance() {
        return INSTANCE;
    }

    public void start(int scode, String uri) {
        mStarts.put(scode + "/" + uri, SystemClock.elapsedRealtime());
    }

    /** Logs the time since start() of the same code and uri; returns it in ms (-1 without a start). */
    public long end(int scode, String uri) {
        Long begin = mStarts.remove(scode + "/" + uri);
        if (begin == null) {
            return -1;
        }
        long cost = SystemClock.elapsedRealtime() - begin;
        MLog.info(TAG, "timecost scode=%d uri=%s cost=%dms", scode, uri, cost);
        return cost;
    }

    public void reportCommonLog(CommonLogData data, Object extra) {
        MLog.info(TAG, "commonLog %s", data);
    }
}
