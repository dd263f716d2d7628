/*
 * Singleton that listens for notify events and, for a type-1 notice with skip type 8 while an
 * activity is resumed, asks the user in a dialog on the current BaseActivity whether to start a
 * scheduled live broadcast now. The constructor binds bus events through the generated binder.
 * init hooks activity lifecycle callbacks that keep the mIsResumed flag and cancel pending timeout
 * work when the current activity changes. A 60-second main-thread timeout dismisses the dialog and
 * abandons the preview if the user makes no choice, and pressing either button cancels that
 * timeout. No activity is stored here; the current one is always read from YYActivityManager.
 */
package com.yy.mobile.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.events.INotifyClient_onNotify_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.notify.NotifyInfo;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.activity.ActLifecycleCallbacksEx;
import com.yy.mobile.util.activity.YYActivityLifeCallbackWrapper;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.mobilelive.IMobileLiveCore;

public class NotifyBroadcastReceiver extends EmptyEventCompat {

    private static final String TAG = "GlobalActivityManager";
    /**
     * Created when the class is first used, which also binds it to the event bus at that point
     * through the constructor.
     */
    private static NotifyBroadcastReceiver mInstance = new NotifyBroadcastReceiver();
    /**
     * Set true on any resume and cleared only when the current activity pauses; gates both showing
     * the dialog and dismissing it on timeout.
     */
    private boolean mIsResumed = false;
    private Handler mMainHandler;
    /**
     * Timeout task for the dialog that is showing; null when no timeout is scheduled.
     */
    private Runnable mDismissDialogTask;
    /**
     * The timeout task reads this field when it runs rather than capturing the id, so it abandons
     * whichever preview was set last.
     */
    private long mPreviewId;
    private EventBinder mEventBinder;

    private NotifyBroadcastReceiver() {
        onEventBind();
    }

    public static NotifyBroadcastReceiver getInstance() {
        return mInstance;
    }

    /**
     * Registers the lifecycle callbacks. The final check covers an activity that was already in
     * front before registration, which would otherwise leave mIsResumed false until the next
     * resume.
     */
    public void init(final Application application) {
        YYActivityLifeCallbackWrapper.INSTANCE.registerActivityLifecycleCallbacks(new ActLifecycleCallbacksEx() {
            // setCurrentActivity stores nothing; it only cancels a pending timeout when the given
            // activity differs from the manager's current one.
            public void onActivityCreatedEx(Activity activity, Bundle savedInstanceState) {
                setCurrentActivity(activity);
            }

            public void onActivityStartedEx(Activity activity) {
            }

            public void onActivityResumedEx(Activity activity) {
                setCurrentActivity(activity);
                mIsResumed = true;
            }

            // Only a pause of the current activity clears the flag, so a late pause from another
            // activity does not hide the foreground state.
            public void onActivityPausedEx(Activity activity) {
                if (isCurrentActivity(activity)) {
                    mIsResumed = false;
                }
            }

            public void onActivityStoppedEx(Activity activity) {
            }

            public void onActivitySaveInstanceStateEx(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyedEx(Activity activity) {
                // When the current activity is destroyed, passing null releases any pending
                // timeout, unless the manager already reports no current activity.
                if (isCurrentActivity(activity)) {
                    setCurrentActivity(null);
                }
            }
        });
        if (YYActivityManager.INSTANCE.getCurrentActivity() != null) {
            mIsResumed = true;
        }
    }

    @BusEvent
    public void onNotify(INotifyClient_onNotify_EventArgs arg) {
        NotifyInfo notifyInfo = arg.getInfo();
        onNotify(notifyInfo);
    }

    /**
     * Only type 1 with skiptype 8 while resumed triggers the live dialog; type 0 is only logged,
     * and other types are ignored.
     */
    private void onNotify(NotifyInfo info) {
        if (info.type == 1) {
            if (info.skiptype == 8) {
                if (isResumed()) {
                    // the preview id is the last path segment of the skip link
                    try {
                        String link = info.skiplink;
                        // With no slash the index is -1 and the whole link is parsed; a null link
                        // throws and is logged by the catch below.
                        int index = link.lastIndexOf("/");
                        String privirewID = info.skiplink.substring(index + 1);
                        handlerMobileLive(StringUtils.safeParseLong(privirewID));
                        MLog.info(TAG, "onNotify/ start " + "previewID=" + privirewID);
                    } catch (Exception e) {
                        MLog.error(TAG, e);
                    }
                }
            }
        }
        if (info.type == 0) {
            MLog.info("YYPushTest", "photourl:" + info.photourl +" anchornick:"+info.anchornick);
        }
    }


    /**
     * Synchronized so that concurrent notifies do not interleave updates of mPreviewId and
     * mDismissDialogTask. Nothing happens unless the current activity is a BaseActivity, because
     * the dialog comes from its DialogLinkManager.
     */
    private synchronized void handlerMobileLive(final long previewId) {
        mPreviewId = previewId;
        MLog.info(TAG, "handlerMobileLive/ previewId= " + previewId);
        if (getCurrentActivity() instanceof BaseActivity) {
            final DialogLinkManager dialogLinkManager = ((BaseActivity) getCurrentActivity()).getDialogLinkManager();
            final String title = "您的预开播时间已到，是否现在开播？";
            final String errorMsg = "已默认放弃预告开播";
            // Cancels an earlier dialog's timeout first, so that task cannot dismiss this dialog
            // or abandon the new preview.
            removeDismissDialogCall();
            mDismissDialogTask = new Runnable() {
                @Override
                public void run() {
                    // On timeout the toast and the abandon call always happen; the dialog is
                    // dismissed only while an activity is still usable and resumed.
                    if (checkActivityValid() && isResumed()) {
                        dialogLinkManager.dismissDialog();
                    }
                    SingleToastUtil.showToast(errorMsg);
                    MLog.info(TAG, "removeDismissDialogCall.timeout.mPreviewId=" + mPreviewId);
                    CoreFactory.getCore(IMobileLiveCore.class).anchorAbandonPredict(mPreviewId);
                }
            };
            dialogLinkManager.showDialog(new OkCancelDialog(title, "现在开播", "放弃预告", false, new OkCancelDialogListener() {

                @Override
                public void onOk() {
                    // Each button cancels the timeout before dismissing, so the timeout's abandon
                    // call cannot also fire after a choice.
                    removeDismissDialogCall();
                    dialogLinkManager.dismissDialog();
                    // With no network the user sees only a toast; the preview is not abandoned and
                    // no screen opens.
                    if (!checkNetToast()) {
                        return;
                    }
                    if (!LoginUtil.isLogined()) {
                        showLoginDialog();
                    } else {
                        NavigationUtils.toCameraPerviewActivity(getCurrentActivity());
                    }
                }

                @Override
                public void onCancel() {
                    removeDismissDialogCall();
                    dialogLinkManager.dismissDialog();
                    // Uses the previewId captured by this call, not the shared field.
                    CoreFactory.getCore(IMobileLiveCore.class).anchorAbandonPredict(previewId);
                }
            }));

            // 60000 ms is 60 seconds, posted on the main looper.
            getHandler().postDelayed(mDismissDialogTask, 60000);
        }
    }


    private boolean checkNetToast() {
        // Returns whether the network is available and shows a toast only when it is not.
        boolean isNetworkStrictlyAvailable = NetworkUtils.isNetworkStrictlyAvailable(getCurrentActivity());
        if (!isNetworkStrictlyAvailable) {
            SingleToastUtil.showToast(getCurrentActivity(), "网络不给力");
        }
        return isNetworkStrictlyAvailable;
    }

    /**
     * Does nothing when no task is pending, so repeated calls have no further effect.
     */
    private void removeDismissDialogCall() {
        if (mDismissDialogTask != null) {
            MLog.info(TAG, "removeDismissDialogCall: %s", mDismissDialogTask);
            getHandler().removeCallbacks(mDismissDialogTask);
            mDismissDialogTask = null;
        }
    }

    private Handler getHandler() {
        // Created on first use. Posted tasks run on the main thread whichever thread posts them.
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private boolean isCurrentActivity(Activity activity) {
        return activity == getCurrentActivity();
    }

    private void setCurrentActivity(Activity activity) {
        if (!isCurrentActivity(activity)) {
            release();
        }
    }

    private void release() {
        MLog.info(TAG, "release, activity: %s", getCurrentActivity());
        removeDismissDialogCall();
    }

    public void showLoginDialog() {
        if (checkActivityValid()) {
            BaseFragmentApi baseFragmentApi = CoreApiManager.getInstance().getApi(BaseFragmentApi.class);
            baseFragmentApi.showLoginDialog(getCurrentActivity());
        }
    }

    /**
     * Static lookup, so each call reflects the manager's current activity at that moment.
     */
    private static Activity getCurrentActivity() {
        return YYActivityManager.INSTANCE.getCurrentActivity();
    }

    /**
     * isDestroyed exists only from API 17, hence the version check; older devices rely on
     * isFinishing alone.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkActivityValid() {
        if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getCurrentActivity().isDestroyed()) return false;
        }
        return true;
    }

    private boolean isResumed() {
        return mIsResumed;
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new NotifyBroadcastReceiver$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}
