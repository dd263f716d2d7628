/*
 * Shows download progress as one system notification, from a single instance that reacts to bus
 * events. init must run first: it binds the events, gets the NotificationManager, creates a shared
 * builder (with a channel on Android O and later) and a PendingIntent for the "DOWNLOAD" action
 * restricted to this app's package. setNotificationInfo fills in the ticker, title and text,
 * onDownLoadProgress updates the bar, and onDownLoadResult removes the notification on success.
 * Each handler uses the manager, builder and intent that init sets. All of them post under the
 * same notifyId, so each update replaces the previous notification.
 */
package com.yy.mobile.ui.setting;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.NotificationChannelManager;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadResult_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_setNotificationInfo_EventArgs;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.download.DownLoadFileInfo;
import com.yymobile.core.download.DownLoadResult;

/**
 * 下载的通知管理类
 */

public class DownLoadNotification extends EmptyEventCompat {

    private final static String TAG = "DownLoadNotification";

    /**
     * Created eagerly when the class loads, so instance() always returns this same object.
     */
    private static DownLoadNotification instance = new DownLoadNotification();

    public static synchronized DownLoadNotification instance() {
        return instance;
    }

    private DownLoadNotification() {
    }


    private Context mContext;
    private NotificationManager downLoadNotificationManager = null;
    private NotificationCompat.Builder downLoadNotification = null;
    /**
     * This single id is used for every notify and cancel call, so there is only ever one download
     * notification.
     */
    private Integer notifyId = 1000;
    protected DownLoadFileInfo mDownLoadFileInfo;
    private Intent downLoadIntent = null;
    private PendingIntent downLoadPendingIntent = null;

    public void init(Context context) {
        try {
            onEventBind();
            mContext = context;
            downLoadNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            downLoadNotification = new NotificationCompat.Builder(mContext);
            downLoadNotification.setSmallIcon(android.R.drawable.stat_sys_download);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                downLoadNotification.setChannelId(NotificationChannelManager.getInstance().getDefaultNotificationChannelId(mContext));
            }
            downLoadIntent = new Intent("DOWNLOAD");
            downLoadIntent.setPackage(mContext.getPackageName());
            // From API 23 the PendingIntent is created with FLAG_IMMUTABLE; older versions pass no
            // flags.
            downLoadPendingIntent = PendingIntent.getActivity(mContext, 0, downLoadIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        } catch (Throwable th) {
            // Any failure is only logged. Fields after the failing step keep their earlier values,
            // which are null on a first call.
            MLog.error(TAG, th);
        }
    }

    @BusEvent
    public void onDownLoadProgress(IDownLoadClient_onDownLoadProgress_EventArgs arg) {
        long total = arg.getTotal();
        long progress = arg.getProgress();

        // Example: a total of 2,000,000 with progress 500,000 shows the bar a quarter full. false
        // means the bar is determinate.
        downLoadNotification.setProgress((int) total, (int) progress, false);
        downLoadNotification.setContentIntent(downLoadPendingIntent);
        downLoadNotificationManager.notify(notifyId, downLoadNotification.build());
    }

    @BusEvent
    public void setNotificationInfo(IDownLoadClient_setNotificationInfo_EventArgs arg) {
        final DownLoadFileInfo downLoadFileInfo = arg.getDownLoadFileInfo();
        // Without file info the notification is left as it is and mDownLoadFileInfo keeps its
        // previous value.
        if (downLoadFileInfo == null) {
            return;
        }
        mDownLoadFileInfo = downLoadFileInfo;
        downLoadNotification.setTicker("开始下载  " + mDownLoadFileInfo.fileName);
        downLoadNotification.setContentText(mDownLoadFileInfo.fileDescription);
        downLoadNotification.setContentIntent(downLoadPendingIntent);
        // An empty file name falls back to the download_start string as the title.
        downLoadNotification.setContentTitle(FP.empty(mDownLoadFileInfo.fileName) ?
                mContext.getString(R.string.download_start) : mDownLoadFileInfo.fileName);
        downLoadNotificationManager.notify(notifyId, downLoadNotification.build());

    }

    @BusEvent
    public void onDownLoadResult(IDownLoadClient_onDownLoadResult_EventArgs arg) {
        DownLoadResult downLoadResult = arg.getDownLoadResult();
        // Only DownloadSuccess removes the notification. Every other result leaves the last
        // progress shown.
        switch (downLoadResult) {
            case DownloadSuccess:
                downLoadNotificationManager.cancel(notifyId);
                break;
            default:
                break;
        }
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused, and its own flag makes repeated bindEvent calls
        // do nothing.
        if (mEventBinder == null) {
            mEventBinder = new DownLoadNotification$$EventBinder();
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
