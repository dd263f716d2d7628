// Stand-in for the app's SDK: whether this is the app's first start (kept in the app's preferences).
package com.yy.mobile.init;

import com.yy.mobile.util.pref.CommonPref;

public class HpInitManager {
    private static final String KEY = "hp_first_start_app";
    private static Boolean sFirstStart;

    /** True on the first start; the first call marks it done, and later calls keep the first answer. */
    public static synchronized boolean checkAndUpdateFirstStartApp(boolean reset) {
        if (reset) {
            sFirstStart = null;
            CommonPref.instance().remove(KEY);
        }
        if (sFirstStart == null) {
            sFirstStart = !CommonPref.instance().getBoolean(KEY, false);
            CommonPref.instance().putBoolean(KEY, true);
        }
        return sFirstStart;
    }
}
