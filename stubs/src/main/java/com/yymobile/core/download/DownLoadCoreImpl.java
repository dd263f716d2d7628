// Stand-in for the app's cores: the download core hands each file to Android's DownloadManager and announces it
// on the bus, so the download notification shows it.
package com.yymobile.core.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadResult_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_setNotificationInfo_EventArgs;
import com.yy.mobile.util.log.MLog;

public class DownLoadCoreImpl implements IDownLoadCore {
    private static final String TAG = "DownLoadCoreImpl";

    @Override
    public void addFileToDownLoadList(DownLoadFileInfo info, int position) {
        if (info == null || TextUtils.isEmpty(info.fileUrl)) {
            return;
        }
        RxBus.getDefault().post(new IDownLoadClient_setNotificationInfo_EventArgs(info));
        Context context = BasicConfig.getInstance().getAppContext();
        DownloadManager manager = context == null ? null
                : (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.fileUrl));
            request.setTitle(info.fileName);
            request.setDescription(info.fileDescription);
            if (!TextUtils.isEmpty(info.mimeType)) {
                request.setMimeType(info.mimeType);
            }
            if (!TextUtils.isEmpty(info.saveName)) {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, info.saveName);
            }
            manager.enqueue(request);
        } catch (RuntimeException e) {
            MLog.error(TAG, "download failed: " + info.fileUrl, e);
            RxBus.getDefault().post(new IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult.DownloadError));
        }
    }
}
