// Stand-in for the app's cores: LoadCostSampling, measures a page's load time from begin() to end() and logs it.
package com.yymobile.core.statistic;

import android.os.SystemClock;

import com.yy.mobile.util.log.MLog;

public abstract class LoadCostSampling {
    private volatile long mBegin = -1;

    public void begin() {
        mBegin = SystemClock.elapsedRealtime();
    }

    public void end() {
        if (mBegin >= 0) {
            MLog.info(getClass().getSimpleName(), "load took %d ms", SystemClock.elapsedRealtime() - mBegin);
            mBegin = -1;
        }
    }
}
