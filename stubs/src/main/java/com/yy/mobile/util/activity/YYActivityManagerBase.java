// Stand-in for the app's SDK: tracks the app's activities (the current one and the host's main one) through
// lifecycle callbacks; YYActivityManager is its single instance.
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.yy.mobile.config.BasicConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YYActivityManagerBase {
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private WeakReference<Activity> mCurrent;
    private WeakReference<Activity> mMain;
    /** The application the callbacks are registered on (a new one, as in each Robolectric test, registers again). */
    private Context mRegisteredOn;

    private final ActLifecycleCallbacksEx mCallbacks = new ActLifecycleCallbacksEx() {
        @Override
        public void onActivityCreatedEx(Activity activity, Bundle savedInstanceState) {
            synchronized (YYActivityManagerBase.this) {
                mActivities.add(new WeakReference<>(activity));
                mCurrent = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityResumedEx(Activity activity) {
            synchronized (YYActivityManagerBase.this) {
                mCurrent = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityDestroyedEx(Activity activity) {
            synchronized (YYActivityManagerBase.this) {
                Activity last = null;
                for (Iterator<WeakReference<Activity>> it = mActivities.iterator(); it.hasNext(); ) {
                    Activity a = it.next().get();
                    if (a == null || a == activity) {
                        it.remove();
                    } else {
                        last = a;
                    }
                }
                if (mCurrent != null && mCurrent.get() == activity) {
                    mCurrent = last == null ? null : new WeakReference<>(last);
                }
                if (mMain != null && mMain.get() == activity) {
                    mMain = null;
                }
            }
        }
    };

    /** Starts tracking; done on first use, and by the host as early as it can. */
    public synchronized void init() {
        Context app = BasicConfig.getInstance().getAppContext();
        app = app == null ? null : app.getApplicationContext();
        if (app != mRegisteredOn && YYActivityLifeCallbackWrapper.INSTANCE.registerActivityLifecycleCallbacks(mCallbacks)) {
            mRegisteredOn = app;
        }
    }

    /** The activity created or resumed last that still lives, or null. */
    public synchronized Activity getCurrentActivity() {
        init();
        Activity a = mCurrent == null ? null : mCurrent.get();
        return a == null || a.isDestroyed() ? null : a;
    }

    /** The host's main activity once the host has set it, or null. */
    public synchronized Activity getMainActivity() {
        init();
        Activity a = mMain == null ? null : mMain.get();
        return a == null || a.isDestroyed() ? null : a;
    }

    public synchronized void setMainActivity(Activity activity) {
        mMain = activity == null ? null : new WeakReference<>(activity);
    }
}
