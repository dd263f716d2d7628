// Stand-in for the app's SDK: the network monitor; keeps its report strategy (there is no report server here).
package com.yy.booster.httz;

import com.yy.booster.httz.strategy.ReportStrategy;

public final class YocksMonitor {
    public static final YocksMonitor INSTANCE = new YocksMonitor();
    private volatile ReportStrategy mStrategy;

    private YocksMonitor() {
    }

    public void setReportStrategy(ReportStrategy strategy) {
        mStrategy = strategy;
    }

    public ReportStrategy getReportStrategy() {
        return mStrategy;
    }
}
