// Stand-in for the app's cores: HiidoUtils, sends a statistics event with a login-type property through the statistics core.
package com.yymobile.core.statistic;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.CoreFactory;

import java.util.HashMap;
import java.util.Map;

public class HiidoUtils {
    public static void sendEventStatistic(String eventId, String label, String loginType) {
        IHiidoStatisticCore core = CoreFactory.getCore(IHiidoStatisticCore.class);
        if (core != null) {
            Map<String, String> property = new HashMap<>();
            property.put("key1", loginType);
            core.sendEventStatistic(LoginUtil.getUid(), eventId, label, property);
        }
    }
}
