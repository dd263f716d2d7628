// Stand-in for the app's SDK: whether a context is a usable (not finishing or destroyed) activity.
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActUtils {
    public static final ActUtils INSTANCE = new ActUtils();

    private ActUtils() {
    }

    /** False for null or for an activity that is finishing or destroyed; other contexts are valid. */
    public static boolean checkContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper && ((ContextWrapper) c).getBaseContext() != c) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
