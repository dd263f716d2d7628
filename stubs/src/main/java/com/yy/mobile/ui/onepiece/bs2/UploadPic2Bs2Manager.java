// Stand-in for the app's SDK: uploads pictures to the file store through the plug-in's report core
// (IReportCore.uploadScreenshot) one after another and reports their addresses.
package com.yy.mobile.ui.onepiece.bs2;

import android.util.Log;

import com.yymobile.core.CoreFactory;
import com.yymobile.core.report.IReportCore;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UploadPic2Bs2Manager {
    private static final String TAG = "UploadPic2Bs2Manager";
    private final OnUploadPicToBs2Callback callback;

    public UploadPic2Bs2Manager(OnUploadPicToBs2Callback callback) {
        this.callback = callback;
    }

    public void uploadPic(List<String> paths) {
        final IReportCore core = CoreFactory.getCore(IReportCore.class);
        if (core == null || paths == null || paths.isEmpty()) {
            done(new ArrayList<String>());
            return;
        }
        Flowable.fromIterable(paths)
                .concatMap(path -> core.uploadScreenshot(path))
                .map(result -> String.valueOf(result.url))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::done, e -> {
                    Log.e(TAG, "upload failed", e);
                    done(new ArrayList<String>());
                });
    }

    private void done(List<String> urls) {
        if (callback != null) {
            callback.onUploadEnd(urls);
        }
    }
}
