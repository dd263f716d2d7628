// Stand-in for the app's SDK: sends a statistic event through the statistics core.
package com.yy.mobile.ui.utils;

import com.yy.hiidostatis.defs.obj.Property;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class HiidoStatisticUtils {

    public static void sendEventStatistic(String eventId, String label, Property property) {
        IHiidoStatisticCore core = CoreFactory.getCore(IHiidoStatisticCore.class);
        if (core != null) {
            core.sendEventStatistic(eventId, label, property);
        }
    }
}
