// Stand-in for the app's cores: IAppForeBackground, tells when the app goes to the background or comes back,
// by counting the started activities of the application (BasicConfig's context).
package com.yymobile.core.forebackground;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onBack2foreground_EventArgs;
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onFore2background_EventArgs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IAppForeBackground implements Application.ActivityLifecycleCallbacks {

    public interface BackToAppListener {
        void backToApp();
    }

    public interface ForeToBackListener {
        void foreToBack();
    }

    private static IAppForeBackground sInstance;

    private final List<BackToAppListener> mBackToAppListeners = new CopyOnWriteArrayList<>();
    private final List<ForeToBackListener> mForeToBackListeners = new CopyOnWriteArrayList<>();
    private int mStarted;
    private boolean mWasInBackground;

    public static synchronized IAppForeBackground getInstance() {
        if (sInstance == null) {
            sInstance = new IAppForeBackground();
            Context context = BasicConfig.getInstance().getAppContext();
            if (context != null && context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(sInstance);
            }
        }
        return sInstance;
    }

    public void addBackToAppListener(BackToAppListener listener) {
        if (listener != null) {
            mBackToAppListeners.add(listener);
        }
    }

    public void addForeToBackListener(ForeToBackListener listener) {
        if (listener != null) {
            mForeToBackListeners.add(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
        if (mStarted == 1 && mWasInBackground) {
            mWasInBackground = false;
            for (BackToAppListener l : mBackToAppListeners) {
                l.backToApp();
            }
            RxBus.getDefault().post(new IForeBackgroundClient_onBack2foreground_EventArgs());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStarted = Math.max(0, mStarted - 1);
        if (mStarted == 0 && !activity.isChangingConfigurations()) {
            mWasInBackground = true;
            for (ForeToBackListener l : mForeToBackListeners) {
                l.foreToBack();
            }
            RxBus.getDefault().post(new IForeBackgroundClient_onFore2background_EventArgs());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
