// Stand-in for the app's SDK: the statistics SDK (events are logged; there is no statistics server here).
package com.yy.hiidostatis.api;

import android.content.Context;

import com.yy.mobile.guid.GuidFactory;
import com.yy.mobile.util.log.MLog;

public class HiidoSDK {
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    /** The device id the statistics use. */
    public String getHdid(Context context) {
        return GuidFactory.getInstance().getGuid();
    }

    public void reportReturnCode(int scode, String uri, long timeCost, String code) {
        MLog.info("HiidoSDK", "returnCode scode=%d uri=%s cost=%d code=%s", scode, uri, timeCost, code);
    }
}
