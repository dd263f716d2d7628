// Stand-in for the app's SDK: the app-wide preferences (SharedPreferences file "CommonPref").
package com.yy.mobile.util.pref;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;

public class CommonPref extends YSharedPref {
    public static final String FILE_NAME = "CommonPref";
    private static volatile CommonPref sInstance;
    private static Context sContext;

    private CommonPref(Context context) {
        super(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    /** The preferences of the current app context (a new context, as in a new test, gets its own). */
    public static CommonPref instance() {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            throw new IllegalStateException("BasicConfig has no app context");
        }
        synchronized (CommonPref.class) {
            if (sInstance == null || sContext != context) {
                sInstance = new CommonPref(context);
                sContext = context;
            }
            return sInstance;
        }
    }
}
