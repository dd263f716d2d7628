// Stand-in for the app's cores: the statistics core: the statistics server is not reached, so events are dropped
// (logged at debug level) and there is no statistics device id.
package com.yymobile.core.statistic;

import java.io.Serializable;
import com.yy.mobile.util.log.MLog;

import java.util.Map;

public class HiidoStatisticCoreImpl implements IHiidoStatisticCore {
    private static final String TAG = "HiidoStatisticCoreImpl";

    private static void log(String eventId, String label) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "event %s/%s", eventId, label);
        }
    }

    @Override
    public void sendEventStatistic(String eventId, String label) {
        log(eventId, label);
    }

    @Override
    public void sendEventStatistic(String eventId, String label, Serializable property) {
        log(eventId, label);
    }

    @Override
    public void sendEventStatistic(String eventId, String label, Map<String, ?> property) {
        log(eventId, label);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label) {
        log(eventId, label);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Map<String, ?> property) {
        log(eventId, label);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Serializable property) {
        log(eventId, label);
    }

    @Override
    public String getHdid() {
        return "";
    }
}
