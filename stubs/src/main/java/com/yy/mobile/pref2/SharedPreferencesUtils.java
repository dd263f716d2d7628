// Stand-in for the app's SDK: access to Android SharedPreferences files.
package com.yy.mobile.pref2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.yy.mobile.config.BasicConfig;

public class SharedPreferencesUtils {
    public static SharedPreferences getDefaultPrf() {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            throw new IllegalStateException("BasicConfig has no app context");
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
