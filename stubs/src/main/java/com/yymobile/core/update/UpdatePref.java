// Stand-in for the app's cores: UpdatePref, the update settings kept in the app's preferences.
package com.yymobile.core.update;

import com.yy.mobile.util.pref.CommonPref;

public class UpdatePref {
    private static final String KEY_APP_FIRST_START_TIME = "update_app_first_start_time";
    private static final UpdatePref sInstance = new UpdatePref();

    public static UpdatePref instance() {
        return sInstance;
    }

    public long getAppFirstStartTime() {
        return CommonPref.instance().getLong(KEY_APP_FIRST_START_TIME, 0);
    }

    public void setAppFirstStartTime() {
        CommonPref.instance().putLong(KEY_APP_FIRST_START_TIME, System.currentTimeMillis());
    }
}
