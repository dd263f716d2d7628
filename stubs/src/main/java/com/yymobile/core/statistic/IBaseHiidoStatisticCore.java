// Stand-in for the app's cores: IBaseHiidoStatisticCore, sends statistics events (event id, label, and properties:
// a Property or another serializable value).
package com.yymobile.core.statistic;

import java.io.Serializable;

public interface IBaseHiidoStatisticCore {
    void sendEventStatistic(String eventId, String label);

    void sendEventStatistic(String eventId, String label, Serializable property);
}
