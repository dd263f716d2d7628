package com.yy.mobile.ui.interact;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.util.log.MLog;

/**
 * Opens the voice room of an interact app entry through its route; the route takes care of the
 * voice room plug-in. Nothing opens once the page is gone.
 */
public class InteractAppPresenterImpl implements InteractAppPresenter {
    private static final String TAG = "InteractAppPresenterImpl";

    private Activity mActivity;

    public InteractAppPresenterImpl(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void checkVoiceRoomPlugin(String actionUrl) {
        // Nothing opens after onDisponse or while the activity finishes, so no route starts on a
        // page that is going away.
        if (mActivity == null || mActivity.isFinishing()) {
            MLog.info(TAG, "page gone, not opening " + actionUrl);
            return;
        }
        MLog.info(TAG, "open voice room " + actionUrl);
        ARouter.getInstance().build(Uri.parse(actionUrl)).navigation(mActivity);
    }

    @Override
    public void onDisponse() {
        // Drops the activity, so every later checkVoiceRoomPlugin call returns without opening
        // anything.
        mActivity = null;
    }
}
