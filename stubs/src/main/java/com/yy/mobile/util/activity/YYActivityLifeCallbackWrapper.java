// Stand-in for the app's SDK: registers activity lifecycle callbacks on the application.
package com.yy.mobile.util.activity;

import android.app.Application;
import android.content.Context;

import com.yy.mobile.config.BasicConfig;

public final class YYActivityLifeCallbackWrapper {
    public static final YYActivityLifeCallbackWrapper INSTANCE = new YYActivityLifeCallbackWrapper();

    private YYActivityLifeCallbackWrapper() {
    }

    /** False when there is no application context to register on. */
    public boolean registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        Context context = BasicConfig.getInstance().getAppContext();
        Context app = context == null ? null : context.getApplicationContext();
        if (!(app instanceof Application)) {
            return false;
        }
        ((Application) app).registerActivityLifecycleCallbacks(callbacks);
        return true;
    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        Context context = BasicConfig.getInstance().getAppContext();
        Context app = context == null ? null : context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
