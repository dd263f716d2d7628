/*
 * Runs the app-update flow for one activity. The check methods record whether the check is
 * automatic and send a request kind to IUpdateCore.update. The core answers with an update-result
 * event, which is posted to the main thread and mapped to a toast, notification, install request
 * or dialog. ifAuto and ifcheckUpdate keep automatic checks quiet unless a download was started
 * through startUpdate. The activity is held weakly, so dialogs are skipped once it is gone. The
 * constructor binds to the buses, and onDestroy must be called to unbind.
 */
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homeapi.ui.home.UpdateActivity;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateResult_EventArgs;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.setting.UpdateNotification;
import com.yy.mobile.ui.utils.update.IUpdateClickStrategy;
import com.yy.mobile.ui.utils.update.IUpdateStrategyHelper;
import com.yy.mobile.ui.utils.update.NormalUpdateClickStrategy;
import com.yy.mobile.ui.widget.dialog.OkCancelUpdateDialogListener;
import com.yy.mobile.ui.widget.dialog.UpdateDialog;
import com.yy.mobile.ui.widget.dialog.UpdateDialog2;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.util.valid.BlankUtil;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.update.IUpdateCore;
import com.yymobile.core.update.NewUpdateInfo;
import com.yymobile.core.update.UpdatePref;
import com.yymobile.core.update.UpdateRequest;
import com.yymobile.core.update.UpdateResult;
import com.yymobile.core.update.utils.UpdateReportUtils;
import com.yymobile.core.utils.IConnectivityCore;

import java.lang.ref.WeakReference;

/**
 * 主要作用：
 * 1、版本升级
 */
public class VersionUpdateHelper extends EmptyEventCompat implements IUpdateStrategyHelper {

    private static final String TAG = "VersionUpdateHelper";

    /**
     * A weak reference does not keep the activity alive, so every read may return null.
     */
    private WeakReference<Activity> mReference;

    /**
     * Set true only by startUpdate and reset by each check method. While true, results are
     * reported even for automatic checks, and Ready leads straight to installation.
     */
    private boolean ifcheckUpdate = false;
    /**
     * True only after checkAutoUpdate; it suppresses toasts and error or up-to-date dialogs.
     */
    private boolean ifAuto = false;
    /**
     * One-shot flag armed by setIfNotify and consumed by checkNotifyUpdate.
     */
    private boolean ifNotify = false;

    private boolean isOnCreate = false;
    /**
     * Once set, later forced-update dialog requests on this instance return without showing
     * another dialog.
     */
    private boolean isForceDialogShow;
    /**
     * Written before the install dialog is posted, and read by the delayed runnable when it runs.
     */
    private String updateNote;

    /**
     * Receives the OK clicks of the update dialogs; it is built with this helper as its
     * IUpdateStrategyHelper.
     */
    private IUpdateClickStrategy mUpdateClickStrategy;

    /**
     * Created lazily and reused, so repeated binds go through the same binder's once-only guard.
     */
    private EventBinder mEventBinder;

    public void setIfNotify(boolean ifNotify,boolean isOnCreate) {
        this.ifNotify = ifNotify;
        this.isOnCreate =isOnCreate;
    }

    public VersionUpdateHelper(Activity activity) {
        MLog.info(TAG,"create VersionUpdateHelper");
        this.mReference = new WeakReference<>(activity);
        onEventBind();
        mUpdateClickStrategy = getUpdateClickStrategy();
    }

    private IUpdateClickStrategy getUpdateClickStrategy() {
        MLog.info(TAG,"create NormalUpdateClickStrategy");
        return new NormalUpdateClickStrategy(this);
    }

    /**
     * 记录第一次启动的时间
     */
    public void recordFirstStartTime() {
        // Writes only when no positive time is stored, so the first recorded start time survives
        // later launches.
        final long appFirstStartTime = UpdatePref.instance().getAppFirstStartTime();
        if (appFirstStartTime <= 0) {
            UpdatePref.instance().setAppFirstStartTime();
        }
    }

    /**
     *
     * 检查是否下载更新包，弹窗提醒更新
     */
    public void checkNotifyUpdate() {
        // Sends at most one SilentInstall request per arming; later calls do nothing until
        // setIfNotify(true, …) runs again.
        if (ifNotify) {
            checkDownloadedApk(); //检查是否有更新包，弹出对话框提示更新
            ifNotify = false;
        }
    }

    /**
     * 检查自动更新
     */
    public void checkAutoUpdate(){
        MLog.info(TAG,"checkAutoUpdate");

        // With ifAuto true, network, download, install and check errors and the up-to-date result
        // stay silent unless startUpdate runs afterwards.
        ifAuto = true;
        ifcheckUpdate = false;
        IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
        core.update(UpdateRequest.AutoCheck,false);

    }

    /**
     * 检查手动更新
     */
    public void checkUpdate(){
        MLog.info(TAG,"checkUpdate");

        ifAuto = false;
        ifcheckUpdate = false;
        IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
        core.update(UpdateRequest.ManualCheck,false);

    }

    /**
     * 强制更新
     */
    public void checkForceUpdate(){
        MLog.info(TAG,"checkForceUpdate");

        ifAuto = false;
        ifcheckUpdate = false;
        // Stores true under MAIN_UPDATE_ID before requesting a manual check with the force flag
        // set.
        CommonPref.instance().putBoolean("MAIN_UPDATE_ID", true); //修改状态
        IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
        core.update(UpdateRequest.ManualCheck,true);

    }

    /**
     * 发送一个静默安装的更新
     * 检查是否下载更新包，弹窗提醒更新
     */
    private void checkDownloadedApk() {
        IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
        // The outcome of this request comes back through onUpdateResult like any other result.
        core.update(UpdateRequest.SilentInstall,false);
    }

    /**
     * 监听更新
     * @param args 更新结果事件，包含更新结果和是否需要强制更新
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUpdateResult(IUpdateClient_onUpdateResult_EventArgs args) {
        MLog.info(TAG,"receive IUpdateClient_onUpdateResult_EventArgs");
        // Both values are read here and captured by the runnable, so the dialogs and toasts below
        // run on the main thread.
        final UpdateResult updateResult = args.getUpdateResult();
        final boolean isForceUpdate = args.isForceUpdate();
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                onUpdateResult(updateResult, isForceUpdate);
            }
        });
    }

    /**
     * A null result is ignored. For example, NetworkError after checkAutoUpdate, with no
     * startUpdate, shows neither a toast nor a notification.
     */
    private void onUpdateResult(UpdateResult updateResult, boolean isForceUpdate) {
        MLog.info(TAG,"onUpdateResult");
        MLog.info(TAG, "onUpdateResult:" + updateResult + "  isForceUpdate:" + isForceUpdate);
        if (updateResult != null) {
            // The activity may already be gone; strings then come from the application context.
            Activity held = mReference.get();
            Context activity = held != null ? held : BasicConfig.getInstance().getAppContext();
            switch (updateResult) {
                case NetworkError:// 网络错误
                    // Shows the toast for manual or forced checks, or when a download was started.
                    if (!ifAuto ||ifcheckUpdate) {//如果不是自动更新，就能弹出Toast
                        checkNetToast();
                    }
                    // Replaces the download notification text with the network error message only
                    // when startUpdate began a download.
                    if (ifcheckUpdate) {// 更新通知
                        UpdateNotification.instance().setNotify(activity.getString(R.string.network_error));
                    }
                    break;

                case Updating:// 正在更新当中
                    if (!ifAuto) {
                        String updateingStr = activity.getString(R.string.download_updating);
                        Toast.makeText(BasicConfig.getInstance().getAppContext(), updateingStr, 0).show();
                    }
                    break;

                case Ready:// 已下载，准备安装
                    // If a download was started, the notification is cancelled and installation is
                    // requested. Otherwise Ready re-enters as a non-forced NeedDownload, which
                    // shows the normal prompt with the download-now text.
                    if (ifcheckUpdate) {
                        UpdateNotification.instance().cancel();
                        IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
                        core.update(UpdateRequest.Install, false);
                    } else {
                        onUpdateResult(UpdateResult.NeedDownload, false);
                    }
                    break;

                case DownloadSuccess:// 下载成功
                    // 下载成功后，取消任务栏的通知
                    UpdateNotification.instance().cancel();
                    break;

                case Downloaded://已下载
                case NeedDownload: // 需要下载新版本
                    IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
                    NewUpdateInfo updateInfo = core.getUpdateInfo();
                    // Falls back to a fixed note when the core has no update info.
                    if (updateInfo == null) {
                        updateInfo = new NewUpdateInfo();
                        updateInfo.setNote("程序需要更新！");
                    }
                    MLog.info(TAG, "updateInfo.getNote():" + updateInfo.getNote());
                    // Downloaded switches the prompt button to the install text through
                    // getInstallText.
                    boolean isDownloaded = updateResult == UpdateResult.Downloaded;
                    // isForceUpdate selects dialog type 3, the forced dialog, and false selects
                    // type 0, the normal prompt.
                    if (isForceUpdate) {// 强制更新
                        MLog.info(TAG,"showUpdateDialog--"+isForceUpdate);
                        showUpdateDialog(isForceUpdate ? 3 : 0, updateInfo.getNote(), isDownloaded);

                    } else { // 普通更新
                        showUpdateDialog(isForceUpdate ? 3 : 0, updateInfo.getNote(), isDownloaded);
                    }

                    break;

                case DownloadError:// 下载出错
                    // Download, install and check errors stay silent for automatic checks unless a
                    // download was started. Download and install errors use the retry dialog,
                    // while Error uses the OK-only type 1 dialog.
                    if (ifAuto && !ifcheckUpdate) {
                        break;
                    }
                    showUpdateDialog(2, activity.getString(R.string.download_error));
                    break;

                case InstallError:// 安装出错
                    if (ifAuto && !ifcheckUpdate) {
                        break;
                    }
                    showUpdateDialog(2, activity.getString(R.string.install_error));
                    break;

                case Error:// 检测版本出错
                    if (ifAuto && !ifcheckUpdate) {
                        break;
                    }
                    showUpdateDialog(1, activity.getString(R.string.download_error));
                    break;

                case NeedInstall:// 需要安装
                    // Shown whatever the check kind, unlike the error cases.
                    showNeedInstallDialog();
                    break;

                case Recent:// 已经是最新
                    // The up-to-date notice appears only for manual or forced checks.
                    if (!ifAuto) {
                        showUpdateDialog(1, activity.getString(R.string.update_recent));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Toasts only when the strict network check fails, and returns the availability it found.
     */
    private boolean checkNetToast() {
        boolean isConnectting = NetworkUtils.isNetworkStrictlyAvailable(BasicConfig.getInstance().getAppContext());
        if (!isConnectting) {
            SingleToastUtil.showToast(BasicConfig.getInstance().getAppContext(), R.string.str_network_not_capable);
        }
        return isConnectting;
    }

    private void showUpdateDialog(int dialogType, String msg) {
        showUpdateDialog(dialogType, msg, false);
    }

    /**
     * Nothing is shown once the activity is collected. Dialogs are displayed on the current
     * activity, while this reference supplies strings and the strategy callbacks.
     */
    private void showUpdateDialog(int dialogType, String msg, boolean isDownloaded) {
        final Activity activity = mReference.get();
        if (activity != null) {
            switch (dialogType) {
                case 0:
                    // OK reports the click and hands off to the strategy. Cancel dismisses the
                    // dialog and asks the core to remind later.
                    showDialog(new UpdateDialog2(0, msg, getInstallText(isDownloaded), false, new OkCancelUpdateDialogListener() {
                        @Override
                        public void onOk(Dialog dialog) {
                            UpdateReportUtils.reportHiidoUpgradeClick();
                            mUpdateClickStrategy.onUpdateClick(activity, dialog);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            MLog.info(TAG, "UpdateRequest.RemindLater");
                            UpdateReportUtils.reportHiidoCancelClick();
                            IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
                            core.update(UpdateRequest.RemindLater, false);
                        }
                    }));
                    break;

                case 1:
                    // An OK-only notice whose button handler does nothing.
                    showDialog(new OkDialog(msg, true, new OkDialogListener() {
                        public void onOk() {

                        }
                    }));
                    break;

                case 3:// 强制更新
                    // Prevents stacking a second forced dialog.
                    if (isForceDialogShow) return;
                    showDialog(new UpdateDialog(3, msg, activity.getString(R.string.download_now), activity.getString(R.string.download_quit), false, new OkCancelUpdateDialogListener() {
                        @Override
                        public void onOk(Dialog dialog) {
                            mUpdateClickStrategy.onForceUpdateClick(activity, dialog);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            MLog.info(TAG, "UpdateRequest..quit");
                            // Declining a forced update finishes the activity and ends the process
                            // with System.exit(0).
                            activity.finish();
                            System.exit(0);
                        }
                    }));
                    isForceDialogShow = true;
                    break;

                default:
                    // Every other type, including 2, gets a retry dialog whose OK goes to the
                    // strategy and whose cancel asks the core to remind later.
                    showDialog(new UpdateDialog(2, msg, activity.getString(R.string.download_again), activity.getString(R.string.str_later), true, new OkCancelUpdateDialogListener() {
                        @Override
                        public void onOk(Dialog dialog) {
                            mUpdateClickStrategy.onUpdateClick(activity, dialog);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            MLog.info(TAG, "UpdateRequest.RemindLater");
                            IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
                            core.update(UpdateRequest.RemindLater, false);
                        }
                    }));
                    break;
            }
        }
    }

    /**
     * Returns the install text for a downloaded package and the download-now text otherwise, both
     * read from the application context.
     */
    public String getInstallText(Boolean isDownloaded){
        if(isDownloaded)
            return BasicConfig.getInstance().getAppContext().getString(R.string.update_install);
        else
            return BasicConfig.getInstance().getAppContext().getString(R.string.download_now);
    }

    @Override
    public void startUpdate(Activity activity) {
        // Makes later results of this download visible even if it began from an automatic check,
        // and lets Ready install directly.
        ifcheckUpdate = true;
        UpdateNotification.instance().updateIntent();
        // The notification is refreshed and shows the start text at 0% before the download request
        // runs.
        UpdateNotification.instance().setNotify(activity.getString(R.string.download_start), "0%");
        //延迟200毫秒后发起下载
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
                core.update(UpdateRequest.Download, false);
            }
        }, 200);
    }

    protected void showNeedInstallDialog() {
        final Activity activity = mReference.get();
        if (null != activity) {
            // Defaults to the generic install text, replaced by the core's note when that note is
            // not blank.
            updateNote = activity.getString(R.string.download_install);

            IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
            NewUpdateInfo updateInfo = core.getUpdateInfo();
            if (!BlankUtil.isBlank(updateInfo.getNote())) {
                updateNote = updateInfo.getNote();
            }
            // Posted 100 ms later; both buttons dismiss the dialog.
            YYTaskExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    showDialog(new UpdateDialog(4, updateNote, activity.getString(R.string.str_install), activity.getString(R.string.next_install), false, new OkCancelUpdateDialogListener() {
                        @Override
                        public void onOk(Dialog dialog) {
                            dialog.dismiss();
                            IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
                            // Installing clears the later-install flag before requesting Install.
                            // Cancelling sets the flag and requests nothing.
                            core.setLaterInstall(false);
                            core.update(UpdateRequest.Install, false);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            MLog.info(TAG, "showNeedInstallDialog.onCancel()");
                            IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
                            core.setLaterInstall(true);
                        }
                    }));
                }
            }, 100);
        }
    }

    @Override
    public void createUpdateTipDialog(String content) {
        // Acts only when the foreground activity is an UpdateActivity, showing a non-cancelable,
        // untitled dialog with the given text in tv_tip.
        if (YYActivityManager.INSTANCE.getCurrentActivity() instanceof UpdateActivity) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(YYActivityManager.INSTANCE.getCurrentActivity());
            Dialog dialog = mBuilder.create();
            dialog.getWindow();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setContentView(com.yymobile.baseapi.R.layout.hp_layout_progress_dialog);
            TextView tvContent = (TextView) dialog.findViewById(R.id.tv_tip);
            tvContent.setText(content);
            dialog.show();
        }
    }

    @BusEvent
    public void onConnectivityChange(IConnectivityClient_onConnectivityChange_EventArgs busEventArgs) {
        IConnectivityCore.ConnectivityState previousState = busEventArgs.getPreviousState();

        IConnectivityCore.ConnectivityState currentState = busEventArgs.getCurrentState();
        MLog.info(TAG, "onConnectivityChange previousState = " + previousState.name() + ", currentState = " + currentState.name());

        // Only a move from no network to Wi-Fi retries, and only when the last silent download
        // failed with NETWORK_ERROR. For example, NetworkUnavailable to a mobile connection does
        // nothing.
        if (previousState == IConnectivityCore.ConnectivityState.NetworkUnavailable && currentState == IConnectivityCore.ConnectivityState.ConnectedViaWifi) {
            IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
            NewUpdateInfo updateInfo = core.getUpdateInfo();
            if (updateInfo != null && updateInfo.downloadState == NewUpdateInfo.SilentDownloadState.NETWORK_ERROR) {
                core.update(UpdateRequest.SilentDownload, false);
            }
        }
    }

    private void showDialog(IBaseDialog dialog) {
        // Uses the foreground activity from YYActivityManager rather than mReference.
        DialogLinkManager manager = new DialogLinkManager(YYActivityManager.INSTANCE.getCurrentActivity());
        manager.showDialog(dialog);
    }

    /**
     * Without this call the bus subscriptions keep delivering events to this helper.
     */
    public void onDestroy(){
        onEventUnBind();
    }

    @Override
    public void onEventBind() {
        // The superclass hook runs first, then this class's binder subscribes this helper.
        super.onEventBind();
        if(mEventBinder == null){
            mEventBinder = new VersionUpdateHelper$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if(mEventBinder != null){
            // Unbinding through the same binder stops both subscriptions made in bindEvent.
            mEventBinder.unBindEvent();
        }

    }
}
