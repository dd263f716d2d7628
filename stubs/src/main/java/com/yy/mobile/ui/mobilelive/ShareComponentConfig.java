// Stand-in for the app's share component: reports the share channel chosen and the shares that succeeded to the statistics core.
package com.yy.mobile.ui.mobilelive;

import com.yy.hiidostatis.defs.obj.Property;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class ShareComponentConfig {

    public static final String EVENT_SHARE = "51001";
    public static final String LABEL_SHARE_TYPE = "0001";
    public static final String LABEL_SHARE_SUCCESS = "0002";

    /** The user picked share channel style in the share panel of component componentId. */
    public static void shareTypeStatic(String style, int componentId) {
        send(LABEL_SHARE_TYPE, style, String.valueOf(componentId), null);
    }

    public static void shareTypeStatic(String style, String moduleId, String origin) {
        send(LABEL_SHARE_TYPE, style, origin, moduleId);
    }

    /** A share through channel style from component componentId succeeded. */
    public static void shareSuccessStatic(String style, int componentId) {
        send(LABEL_SHARE_SUCCESS, style, String.valueOf(componentId), null);
    }

    public static void shareSuccessStatic(String style, String moduleId, String origin) {
        send(LABEL_SHARE_SUCCESS, style, origin, moduleId);
    }

    private static void send(String label, String style, String component, String moduleId) {
        IHiidoStatisticCore core = CoreFactory.getCore(IHiidoStatisticCore.class);
        if (core == null) {
            return;
        }
        Property property = new Property();
        property.putString("key1", style);
        property.putString("key2", component);
        if (moduleId != null) {
            property.putString("key3", moduleId);
        }
        core.sendEventStatistic(EVENT_SHARE, label, property);
    }
}
