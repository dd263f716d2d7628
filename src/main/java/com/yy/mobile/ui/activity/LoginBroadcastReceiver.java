/*
 * A single shared instance receives bus events and acts on whichever activity YYActivityManager
 * reports as current. It opens the update screen, routes push notifications through ARouter, shows
 * toasts, and shows or hides a web dialog fragment tagged "show_web_dialog". The constructor binds
 * the generated event binder, so subscriptions start as soon as the class is initialized. init
 * registers lifecycle callbacks that maintain mIsResumed, and that flag gates push routing and
 * dialog dismissal.
 */
package com.yy.mobile.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.ICameraClient_alertCameraUploadMsg_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDismissWebDialog_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onShowWebDialog_EventArgs;
import com.yy.mobile.plugin.main.events.IPushClient_onHandlePush_EventArgs;
import com.yy.mobile.plugin.main.events.IUpdateVersionClient_onUpdateVersionActive_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.dialog.AnswerCardDialogComponent;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.notify.NotifyInfo;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.activity.ActLifecycleCallbacksEx;
import com.yy.mobile.util.activity.YYActivityLifeCallbackWrapper;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;

public class LoginBroadcastReceiver extends EmptyEventCompat {

    /**
     * Created eagerly during class initialization; because its constructor subscribes to the
     * buses, the first use of the class starts event delivery.
     */
    private static LoginBroadcastReceiver mInstance = new LoginBroadcastReceiver();
    private static final String TAG = "LoginBroadcastReceiver";
    /**
     * Set when any activity resumes and cleared only when the paused activity is the current one.
     * It is read by onHandlePush and dismissDialog.
     */
    private boolean mIsResumed = false;
    private EventBinder mEventBinder;

    private LoginBroadcastReceiver() {
        onEventBind();
    }

    public static LoginBroadcastReceiver getInstance() {
        return mInstance;
    }

    /**
     * Each call registers one more callback object, so repeated calls add duplicate listeners.
     */
    public void init(Application mApplication) {
        YYActivityLifeCallbackWrapper.INSTANCE.registerActivityLifecycleCallbacks(new ActLifecycleCallbacksEx() {
            @Override
            public void onActivityCreatedEx(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStartedEx(Activity activity) {

            }

            @Override
            public void onActivityResumedEx(Activity activity) {
                // Any resumed activity sets the flag, without checking whether it is the current
                // one.
                mIsResumed = true;
            }

            @Override
            public void onActivityPausedEx(Activity activity) {
                // A pause from an activity other than the current one leaves the flag unchanged.
                if (isCurrentActivity(activity)) {
                    mIsResumed = false;
                }
            }

            @Override
            public void onActivityStoppedEx(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceStateEx(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyedEx(Activity activity) {

            }
        });
        // Covers init running after an activity is already current, when that activity's resume
        // callback has already passed.
        if (YYActivityManager.INSTANCE.getCurrentActivity() != null) {
            mIsResumed = true;
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUpdateVersionActive(IUpdateVersionClient_onUpdateVersionActive_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        String currentVersion = busEventArgs.getCurrentVersion();
        boolean needUpdate = busEventArgs.getNeedUpdate();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onUpdateVersionActive-result " + result + " ---- currentVersion - " + currentVersion + " needUpdate----- " + needUpdate);
        }
        // Falls back to the main activity when none is current. With neither available, nothing
        // opens even if an update is needed.
        Activity act = getCurrentActivity() != null
                ? getCurrentActivity() : YYActivityManager.INSTANCE.getMainActivity();
        if (needUpdate && act != null) {
            NavigationUtils.toMainUpdate(act, true);
        }
    }


    @BusEvent(busType = 1, busName = "plugin_main")
    public void onHandlePush(IPushClient_onHandlePush_EventArgs busEventArgs) {
        Intent intent = busEventArgs.getIntent();
        onHandlePush(intent);
    }

    private void onHandlePush(Intent intent) {
        Activity mActivity = getCurrentActivity();
        // Push intents that arrive while no activity is resumed are dropped, not queued.
        if (isResumed()) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                NotifyInfo iInfo = (NotifyInfo) bundle.get("info");

                MLog.info("YYPushTest", "info:" + iInfo);

                if (iInfo != null) {
                    MLog.info("YYPushTest",
                            FP.empty(iInfo.action) ? iInfo.skiplink : iInfo.action);
                    Boolean mJumpMain = true;
                    ARouter.getInstance().build(Uri.parse(
                            !FP.empty(iInfo.action) && iInfo.action.startsWith("yymobile://")
                                    ? iInfo.action
                                    : iInfo.skiplink
                    )).navigation(mActivity);
                }
            }
        }
    }

    public void dismissDialog() {
        DialogLinkManager dialogLinkManager = getDialogLinkManager();
        // A valid activity exists and is neither finishing nor destroyed. The null check comes
        // first because checkActivityValid dereferences the current activity.
        boolean isActivityValid = getCurrentActivity() != null && checkActivityValid();
        MLog.info(TAG, "dismissDialog, isActivityValid: %b, isResumed: %b, activity: %s, dialogManager: %s",
                isActivityValid, isResumed(), getCurrentActivity(), dialogLinkManager);
        // All three conditions must hold; otherwise the call only logs.
        if (dialogLinkManager != null && isActivityValid && isResumed()) {
            dialogLinkManager.dismissDialog();
        }
    }

    @BusEvent
    public void onDismissWebDialog(IMobileLiveClient_onDismissWebDialog_EventArgs eventArgs) {
        dismissWebDialog();
    }

    @BusEvent
    public void alertCameraUploadMsg(ICameraClient_alertCameraUploadMsg_EventArgs busEventArgs) {
        String msg = busEventArgs.getMsg();
        // TextUtils.isEmpty covers both null and "", so neither produces a toast.
        if (!TextUtils.isEmpty(msg)) {
            SingleToastUtil.showToast(msg);
        }
    }

    /**
     * 显示web答题框
     *
     * @param eventArgs
     */
    @BusEvent
    public void onShowWebDialog(IMobileLiveClient_onShowWebDialog_EventArgs eventArgs) {
        String url = eventArgs.getUrl();
        int width = eventArgs.getWidth();
        int height = eventArgs.getHeight();
        int lWidth = eventArgs.getLWidth();
        int lHeight = eventArgs.getLHeight();
        // Landscape uses the lWidth/lHeight pair; every other orientation, including undefined,
        // uses width/height.
        if (getCurrentActivity().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            showWebDialog(url, lWidth, lHeight);
        } else {
            showWebDialog(url, width, height);
        }
    }

    private static Activity getCurrentActivity() {
        return YYActivityManager.INSTANCE.getCurrentActivity();
    }

    private Context getContext() {
        return getCurrentActivity();
    }

    /**
     * 获取dialog管理器
     */
    private DialogLinkManager getDialogLinkManager() {
        // Only BaseActivity hosts expose a dialog manager. For any other activity, or none
        // (instanceof fails on null), it logs an error and returns null.
        if (getCurrentActivity() instanceof BaseActivity) {
            return ((BaseActivity) getCurrentActivity()).getDialogLinkManager();
        }
        MLog.error(TAG, "activity does not implement IDialogBaseActivity: %s", getCurrentActivity());
        return null;
    }

    /**
     * 显示网页dialog
     */
    public void showWebDialog(String url, int width, int height) {
        // Hosts that are not a FragmentActivity get no dialog. The tag must match the one
        // dismissWebDialog looks up.
        if (getCurrentActivity() instanceof FragmentActivity) {
            AnswerCardDialogComponent answerCardDialogComponent = AnswerCardDialogComponent.newInstance(url, width, height);
            answerCardDialogComponent.show(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), "show_web_dialog");
        }
    }

    /**
     * 隐藏网页dialog
     */
    public void dismissWebDialog() {
        if (getCurrentActivity() instanceof FragmentActivity) {
            Fragment f = ((FragmentActivity) getCurrentActivity()).getSupportFragmentManager().findFragmentByTag("show_web_dialog");
            // dismissAllowingStateLoss still dismisses after the host has saved its state, where a
            // plain dismiss could throw.
            if (f != null && f instanceof DialogFragment) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }


    private boolean isCurrentActivity(Activity activity) {
        // Compares by reference, so only the very object the manager reports as current matches.
        return activity == getCurrentActivity();
    }


    private boolean isResumed() {
        return mIsResumed;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static boolean checkActivityValid() {
        // Callers must first make sure a current activity exists.
        if (getCurrentActivity().isFinishing()) {
            return false;
        }
        // Activity.isDestroyed exists only from API 17, so older devices rely on isFinishing
        // alone.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getCurrentActivity().isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused. Its bindEvent ignores repeat calls while already
        // bound.
        if (mEventBinder == null) {
            mEventBinder = new LoginBroadcastReceiver$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // The binder object is kept after unbinding, so a later onEventBind rebinds the same
        // instance.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
