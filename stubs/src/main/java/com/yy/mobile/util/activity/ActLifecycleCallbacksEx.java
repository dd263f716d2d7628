// Stand-in for the app's SDK: activity lifecycle callbacks with overridable "Ex" hooks (empty by default).
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActLifecycleCallbacksEx implements Application.ActivityLifecycleCallbacks {
    public void onActivityCreatedEx(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStartedEx(Activity activity) {
    }

    public void onActivityResumedEx(Activity activity) {
    }

    public void onActivityPausedEx(Activity activity) {
    }

    public void onActivityStoppedEx(Activity activity) {
    }

    public void onActivitySaveInstanceStateEx(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyedEx(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onActivityCreatedEx(activity, savedInstanceState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        onActivityStartedEx(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        onActivityResumedEx(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        onActivityPausedEx(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        onActivityStoppedEx(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        onActivitySaveInstanceStateEx(activity, outState);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        onActivityDestroyedEx(activity);
    }
}
