/*
 * Opens the bind-phone page through NavigationUtils, either from a given activity or from the one
 * YYActivityManager reports as current.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;

public class BindPhoneApiImpl extends BindPhoneApi {
    public static final String TAG = "BindPhoneApiImpl";

    public void onNavToBindPhone(Activity activity) {
        MLog.info(TAG, "打开绑定手机页");
        NavigationUtils.toBindPhoneNumberWithoutBack(activity);
    }

    /**
     * Logs the current activity, then navigates only when one exists; with no current activity the
     * request ends after the log line.
     */
    public void onNavToBindPhone() {
        final Activity currentActivity = YYActivityManager.INSTANCE.getCurrentActivity();
        MLog.info(TAG, "当前Activity为" + currentActivity);
        if (currentActivity != null) {
            onNavToBindPhone(currentActivity);
        }
    }
}
