// Stand-in for the app's SDK: statistics of the setting switches, sent through the Hiido statistic core.
package com.yy.mobile.ui.setting.statistic;

import com.yy.hiidostatis.defs.obj.Property;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class SettingStatistic {
    private static final String EVENT_ID = "51001";

    public static void pushSwitch(long on) {
        send("0031", String.valueOf(on));
    }

    public static void dontDisturbSwitch(int on) {
        send("0032", String.valueOf(on));
    }

    private static void send(String label, String value) {
        IHiidoStatisticCore core = CoreFactory.getCore(IHiidoStatisticCore.class);
        if (core != null) {
            Property property = new Property();
            property.putString("key1", value);
            core.sendEventStatistic(EVENT_ID, label, property);
        }
    }
}
