/*
 * Remembers the environment settings that were active when a settings screen opened and, on back
 * press, asks for a restart if they changed. initEnv stores the baseline. Either onBackPressed
 * overload then decides whether to show an OK dialog and returns true so the caller can consume
 * the back press. Confirming calls Callback.beforeExitApp, then 600 ms later relaunches the app's
 * launcher activity in a new task and exits the process.
 */
package com.yy.mobile.ui.setting.env;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialogListener;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.BaseEnv;
import com.yymobile.core.EnvUriSetting;

public class EnvChangeDetector  {
    private static final String TAG = "EnvChangeDetector";

    private Callback mCallback;
    /**
     * These four hold the baseline from initEnv; without that call the comparison runs against
     * false and null defaults.
     */
    private boolean mThunder15013flag;
    private EnvUriSetting mUriSetting;
    private BaseEnv.SvcSetting mSvcSetting;
    private boolean mOpenBugBoolean;

    private Activity mActivity;

    public EnvChangeDetector(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void initEnv(boolean thunderFlag, EnvUriSetting uriEnv, BaseEnv.SvcSetting svcSetting, boolean openBugBoolean) {
        MLog.info(TAG, "initEnv() called with: " +
                "thunderFlag = [" + thunderFlag + "], uriEnv = [" +
                uriEnv + "], svcSetting = [" + svcSetting + "], openBugBoolean = [" + openBugBoolean + "]");
        mUriSetting = uriEnv;
        mSvcSetting = svcSetting;
        mOpenBugBoolean = openBugBoolean;
        mThunder15013flag = thunderFlag;
    }

    public boolean onBackPressed(boolean thunderFlag, EnvUriSetting uriEnv, BaseEnv.SvcSetting svcSetting, boolean openBugBoolean){

        // The URI and service settings are compared with != (by reference), so an equal but
        // distinct object still counts as a change.
        if (mThunder15013flag != thunderFlag || mUriSetting != uriEnv || mSvcSetting != svcSetting || mOpenBugBoolean != openBugBoolean) {
            showDialog();
            return true;
        }
        return false;
    }

    /**
     * Ignores the stored baseline; the caller alone decides whether the logcat setting changed.
     */
    public boolean onBackPressed(boolean isLogcatSettingChanged){
        if (isLogcatSettingChanged) {
            showDialog();
            return true;
        }else {
            return false;
        }
    }

    public void showDialog() {
        DialogManager dialogManager = new DialogManager(mActivity);
        dialogManager.showDialog(new OkDialog("\u73af\u5883\u53d8\u91cf\u6709\u53d8\u5316\uff0c\u9700\u8981\u91cd\u542f", true, new OkDialogListener() {
            @Override
            public void onOk() {
                MLog.info(TAG, "exit app on env changed");
                // Called without a null check, so a non-null callback must be passed to the
                // constructor.
                mCallback.beforeExitApp();
                if (mActivity != null) {
                    // The restart is posted on the window's decor view, so it runs on the UI
                    // thread 600 ms after beforeExitApp has returned.
                    mActivity.getWindow().getDecorView().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            PackageManager packageManager = mActivity.getPackageManager();
                            Intent intent = packageManager.getLaunchIntentForPackage(mActivity.getPackageName());
                            ComponentName cn = intent.getComponent();
                            // makeRestartActivityTask clears the task and starts the launcher
                            // component as its new root. exit(0) then ends the process, so the
                            // changed environment is read on a fresh start.
                            Intent mainIntent = Intent.makeRestartActivityTask(cn);
                            mActivity.startActivity(mainIntent);
                            mActivity.finish();
                            Runtime.getRuntime().exit(0);
                        }
                    }, 600);

                }

            }
        }));
    }

    /**
     * Lets the owner do its own work when the user confirms, before the restart is scheduled.
     */
    public interface Callback {
        void beforeExitApp();
    }

}
