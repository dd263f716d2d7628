/*
 * Reports share events to the Hiido statistics core under event id "52101". Sub-id "0001" marks a
 * chosen share type and "0002" a successful share. Each method builds a fresh Property with the
 * share type under key2 and an identifier under key1 before sending.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class BaseShareComponentApiImpl extends BaseShareComponentApi {

    /**
     * The int pid becomes a string by concatenation, so pid 42 is stored as "42" under key1.
     */
    public void shareTypeStatic(String type, int pid) {
        Property property = new Property();
        property.putString("key1", pid + "");
        property.putString("key2", type);
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52101",
                "0001", property);

    }

    public void shareSuccessStatic(String type, int pid) {
        Property property = new Property();
        property.putString("key1", pid + "");
        property.putString("key2", type);
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52101",
                "0002", property);
    }

    /**
     * The caller supplies key1 as a string; the argument named key5 is written under the property
     * key key9.
     */
    public void shareTypeStatic(String type, String key5, String key1) {
        Property property = new Property();
        property.putString("key1", key1 );
        property.putString("key2", type);
        property.putString("key9", key5);
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52101",
                "0001", property);
    }

    /**
     * Same event as the int version with sub-id "0002"; here the key5 argument is written under
     * key5.
     */
    public void shareSuccessStatic(String type, String key5, String key1) {
        Property property = new Property();
        property.putString("key1", key1);
        property.putString("key2", type);
        property.putString("key5", key5);
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52101",
                "0002", property);
    }
}
