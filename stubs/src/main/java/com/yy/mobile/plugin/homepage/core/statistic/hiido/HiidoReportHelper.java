// Stand-in for the app's SDK: the device id the statistics SDK reports with (kept in a preference once made).
package com.yy.mobile.plugin.homepage.core.statistic.hiido;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

import java.util.UUID;

public class HiidoReportHelper {
    private static final String PREF = "hiido_report";
    private static final String KEY_HDID = "hdid";

    public static synchronized String getHdid() {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String hdid = sp.getString(KEY_HDID, null);
        if (hdid == null) {
            hdid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_HDID, hdid).apply();
        }
        return hdid;
    }
}
