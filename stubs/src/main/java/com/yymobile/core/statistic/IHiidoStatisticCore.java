// Stand-in for the app's cores: IHiidoStatisticCore, statistics events with the user id, and the statistics device id.
package com.yymobile.core.statistic;

import java.io.Serializable;

import java.util.Map;

public interface IHiidoStatisticCore extends IBaseHiidoStatisticCore {
    void sendEventStatistic(String eventId, String label, Map<String, ?> property);

    void sendEventStatistic(long uid, String eventId, String label);

    void sendEventStatistic(long uid, String eventId, String label, Map<String, ?> property);

    void sendEventStatistic(long uid, String eventId, String label, Serializable property);

    String getHdid();
}
