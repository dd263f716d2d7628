/*
 * Shows an app update's download progress as a single system notification and turns download and
 * install errors into a tappable retry. One shared instance builds the notification at
 * construction, and update events from the plugin bus then drive it. Progress events redraw the
 * bar, a download success clears it, and errors show a message whose tap broadcasts UPDATE_AGAIN.
 * NotificationReciver handles that broadcast by cancelling the notification and asking IUpdateCore
 * to download again. Every notify call reuses notifyId and the same builder, so each update
 * replaces the previous notification instead of adding one.
 */
package com.yy.mobile.ui.setting;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.NotificationChannelManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homeapi.store.HomePageState;
import com.yy.mobile.plugin.homeapi.store.HomePageStore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IUpdateClient_onUpdateResult_EventArgs;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.update.IUpdateCore;
import com.yymobile.core.update.UpdateRequest;
import com.yymobile.core.update.UpdateResult;

public class UpdateNotification extends EmptyEventCompat {
    private static final String TAG = "UpdateNotification";

    // instance
    private static UpdateNotification instance = new UpdateNotification();
    // receiver
    private NotificationReciver notificationReciver = new NotificationReciver() ;
    // manager
    private NotificationManager updateNotificationManager = null;
    // notification
    private NotificationCompat.Builder updateNotification = null;
    // intent
    private Intent updateIntent = null;
    // pendingintent
    private PendingIntent updatePendingIntent = null;
    // notification's id
    private Integer notifyId = 998;

    // Download count
    private int downloadCount = 0;

    // context
    private final Context mContext = BasicConfig.getInstance().getAppContext();

    // intent filter
    private IntentFilter againIF = new IntentFilter();
    private IntentFilter mInstallIF = new IntentFilter();

    private static final String UPDATE_AGAIN = "UPDATE_AGAIN";
    private static final String UPDATE_INSTALL = "UPDATE_INSTALL";

    public static synchronized UpdateNotification instance(){
        return instance;
    }

    private UpdateNotification() {
        againIF.addAction(UPDATE_AGAIN);
        mInstallIF.addAction(UPDATE_INSTALL);

        // The builder and manager are created once here and reused by every later call. Title,
        // text, progress and content intent set by one call stay on the builder until another call
        // overwrites them.
        updateNotification = new NotificationCompat.Builder(mContext, NotificationChannelManager.getInstance().getDefaultNotificationChannelId(mContext));
        updateNotification.setSmallIcon(mContext.getApplicationInfo().icon);
        // NotificationManager
        updateNotificationManager = (NotificationManager)mContext.getSystemService(
                Context.NOTIFICATION_SERVICE);

    }

    /**
     * Registers this object with CoreManager; a failure there is only logged.
     */
    public void init(Context context) {
        try {
            CoreManager.addClient(this);
        } catch (Throwable t) {
            MLog.error(TAG, t);
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUpdateProgress(IUpdateClient_onUpdateProgress_EventArgs eventArgs) {
        long progress = eventArgs.getProgress();
        long total = eventArgs.getTotal();
        onUpdateProgress(progress, total);
    }

    /**
     * The percentage is computed in double before the cast: progress 512 of total 2048 gives 0.25
     * * 100 = 25, shown as 25%. With total 0 and progress 0 the division yields NaN, which casts
     * to 0. setProgress takes ints, so both long byte counts are narrowed.
     */
    public void onUpdateProgress(long progress, long total) {
        updateNotification.setContentTitle(mContext.getString(R.string.download_start));
        updateNotification.setContentText((int)((double)progress / total * 100) + "%");
        updateNotification.setProgress((int)total, (int)progress, false);

        // updatePendingIntent stays null until setErrorNotify or updateIntent assigns it, and it
        // is reused here once set. After an error, tapping a progress notification therefore fires
        // the retry broadcast.
        updateNotification.setContentIntent(updatePendingIntent);
        updateNotificationManager.notify(notifyId, updateNotification.build());
    }

    /**
     * Registers the receiver and points the notification tap at an UPDATE_AGAIN broadcast limited
     * to this package. It then shows the string resource msg as both ticker and text.
     * FLAG_IMMUTABLE is applied only from Android M, where that flag exists.
     */
    public void setErrorNotify(int msg) {
        // register receiver
        mContext.registerReceiver(notificationReciver, againIF);
        updateIntent = new Intent(UPDATE_AGAIN);
        updateIntent.setPackage(mContext.getPackageName());
        // Request code 0 with no update flag means a later intent with the same action reuses the
        // existing pending intent.
        updatePendingIntent = PendingIntent.getBroadcast(mContext, 0, updateIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        setNotify(mContext.getString(msg));
    }

    public void setNotify(String msg) {
        setNotify(msg, msg);
    }

    /**
     * Here the title becomes the app name. Any progress bar set earlier is still on the shared
     * builder and appears alongside the message.
     */
    public void setNotify(String ticker, String msg) {
        updateNotification.setTicker(ticker);
        updateNotification.setContentTitle(mContext.getString(R.string.app_name));
        updateNotification.setContentText(msg);
        updateNotification.setContentIntent(updatePendingIntent);
        updateNotificationManager.notify(notifyId, updateNotification.build());
    }
    /**
     * For either action, the broadcast first clears the update notification through the shared
     * instance. It then asks IUpdateCore for a download or an install.
     */
    public static class NotificationReciver extends BroadcastReceiver {
        public void onReceive(Context c, Intent i) {
            if (i.getAction().equals(UPDATE_AGAIN)) {
                instance().cancel();
                CoreFactory.getCore(IUpdateCore.class).update(UpdateRequest.Download, false);
            }

            if (i.getAction().equals(UPDATE_INSTALL)) {
                instance().cancel();
                CoreFactory.getCore(IUpdateCore.class).update(UpdateRequest.Install, false);;
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUpdateResult(IUpdateClient_onUpdateResult_EventArgs eventArgs) {
        UpdateResult updateResult = eventArgs.getUpdateResult();
        boolean isForceUpdate = eventArgs.isForceUpdate();
        onUpdateResult(updateResult, isForceUpdate);
    }

    public void onUpdateResult(UpdateResult updateResult, boolean isForceUpdate) {
        // Only these three results change the notification. Any other UpdateResult value leaves it
        // as it is.
        switch (updateResult) {
            case DownloadError:
                setErrorNotify(R.string.download_error);
                break;
            case DownloadSuccess:
                cancel();
                break;
            case InstallError:
                setErrorNotify(R.string.install_error);
                break;
        }
    }

    public void cancel() {
        updateNotificationManager.cancel(notifyId);
    }

    /**
     * Makes a notification tap open the main activity class taken from HomePageStore's current
     * state, using request code 0 and no flags.
     */
    public void updateIntent() {
        //设置点击通知后,要去意图
        updateIntent = new Intent(mContext, HomePageStore.INSTANCE.getState().getMainActivityClass());
        updatePendingIntent = PendingIntent.getActivity(mContext, 0, updateIntent, 0);
    }

    private EventBinder mEventBinder;
    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused. Repeated binds go through the same EventBinder,
        // whose once-only guard keeps subscriptions from doubling.
        if (mEventBinder == null) {
            /** 生成*/
            mEventBinder = new UpdateNotification$$EventBinder();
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
