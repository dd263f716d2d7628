// Stand-in for the app's SDK: the report (complaint) flow. Opens the plug-in's report screen ("/Im/Report") and
// submits a report through the plug-in's report core: the screenshot is uploaded, then the report is sent.
package com.yy.mobile.ui.report.module;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.report.utils.ReportScreenShot;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.report.IReportCore;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ReportModule {
    private static final String TAG = "ReportModule";
    /** Report type of a user report. */
    private static final int TYPE_USER = 1;

    private FragmentActivity activity;
    private long mineUid;
    private long userUid;
    private ReportModuleListener listener;
    private Disposable uploading;

    public ReportModule(FragmentActivity activity) {
        this.activity = activity;
        this.mineUid = LoginUtil.getUid();
    }

    public ReportModule(long mineUid, long userUid) {
        this.mineUid = mineUid;
        this.userUid = userUid;
    }

    public void setImReportModuleListener(ReportModuleListener listener) {
        this.listener = listener;
    }

    public void showReport(Long reportUid, Long voiceRoomYYLoveUid) {
        open(reportUid == null ? 0 : reportUid, 0);
    }

    public void showSoundReport(Long anchorUid) {
        open(anchorUid == null ? 0 : anchorUid, 1);
    }

    private void open(long uid, int source) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        userUid = uid;
        ARouter.getInstance().build("/Im/Report")
                .withLong("report_mine_uid", mineUid)
                .withLong("report_user_uid", uid)
                .withString("report_file_path", ReportScreenShot.getScreenShot(activity))
                .withInt("source", source)
                .navigation(activity);
    }

    public void submitReport(final int style, final String content, String filePath) {
        final IReportCore core = CoreFactory.getCore(IReportCore.class);
        if (core == null) {
            fail(-1);
            return;
        }
        uploading = core.uploadScreenshot(filePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Map<String, String> extendInfo = new HashMap<>();
                    extendInfo.put("reporterUid", String.valueOf(mineUid));
                    extendInfo.put("photoUrl", result.url == null ? "" : result.url);
                    core.sendReport(TYPE_USER, 0, style, userUid, content, "", "", extendInfo);
                    if (listener != null) {
                        listener.reportSuccessed();
                    }
                }, e -> {
                    Log.e(TAG, "report upload failed", e);
                    fail(-2);
                });
    }

    private void fail(int code) {
        if (listener != null) {
            listener.reportFailed(code);
        }
    }

    public void destroy() {
        if (uploading != null) {
            uploading.dispose();
        }
        listener = null;
        activity = null;
    }
}
