// Stand-in for the app's SDK: whether the app is in the foreground (an activity is started), with change listeners.
package com.yy.mobile.baseapi.common;

import android.app.Activity;

import com.yy.mobile.util.activity.ActLifecycleCallbacksEx;
import com.yy.mobile.util.activity.YYActivityLifeCallbackWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YYAppInfoHolder {
    public interface OnForegroundChangeListener {
        void back2Forground();

        void fore2Background();
    }

    private static final List<OnForegroundChangeListener> sListeners = new CopyOnWriteArrayList<>();
    private static int sStarted;
    private static boolean sRegistered;

    private static final ActLifecycleCallbacksEx CALLBACKS = new ActLifecycleCallbacksEx() {
        @Override
        public void onActivityStartedEx(Activity activity) {
            boolean wasBackground;
            synchronized (YYAppInfoHolder.class) {
                wasBackground = sStarted++ == 0;
            }
            if (wasBackground) {
                for (OnForegroundChangeListener l : sListeners) {
                    l.back2Forground();
                }
            }
        }

        @Override
        public void onActivityStoppedEx(Activity activity) {
            boolean nowBackground;
            synchronized (YYAppInfoHolder.class) {
                sStarted = Math.max(0, sStarted - 1);
                nowBackground = sStarted == 0;
            }
            if (nowBackground) {
                for (OnForegroundChangeListener l : sListeners) {
                    l.fore2Background();
                }
            }
        }
    };

    /** Starts watching the activities; done on first use. */
    public static synchronized void init() {
        if (!sRegistered) {
            sRegistered = YYActivityLifeCallbackWrapper.INSTANCE.registerActivityLifecycleCallbacks(CALLBACKS);
        }
    }

    public static synchronized boolean isForeground() {
        init();
        return sStarted > 0;
    }

    public static void addOnForegroundChangeListener(OnForegroundChangeListener listener) {
        init();
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeOnForegoundChangeListener(OnForegroundChangeListener listener) {
        sListeners.remove(listener);
    }
}
