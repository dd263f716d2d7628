package com.yy.mobile.ui.report;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.ui.report.module.ReportModuleListener;
import com.yy.mobile.ui.report.utils.ReportScreenShot;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.report.IReportCore;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Reports a user: opens the report screen over an activity (with a screenshot of it), and, for the
 * report screen, uploads the screenshot and sends the report, telling its listener how it went.
 */
public class ReportModule {

    private static final String TAG = "ReportModule";

    /** Report of a user met in private chat or a profile. */
    public static final int SOURCE_USER = 0;
    /** Report of a voice room's anchor. */
    public static final int SOURCE_SOUND = 1;
    /** The report type the report server files user reports under. */
    public static final int REPORT_TYPE_USER = 1;

    /** The report failed on the server. */
    public static final int ERR_FAILED = -1;
    /** The screenshot could not be uploaded. */
    public static final int ERR_UPLOAD = -2;
    /** The server says this user was reported already. */
    public static final int ERR_REPEAT = 1;

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private FragmentActivity mActivity;
    private long mMineUid;
    private long mUserUid;
    private ReportModuleListener mListener;

    public ReportModule(FragmentActivity activity) {
        mActivity = activity;
        // With this constructor mUserUid stays 0; open() passes the reported uid straight to the
        // report screen.
        mMineUid = LoginUtil.getUid();
    }

    public ReportModule(long mineUid, long userUid) {
        mMineUid = mineUid;
        // There is no activity here, so open() always skips. This form serves submitReport.
        mUserUid = userUid;
    }

    public void setImReportModuleListener(ReportModuleListener listener) {
        mListener = listener;
    }

    /** Opens the report screen for reportUid (or, without it, the voice room's anchor). */
    public void showReport(Long reportUid, Long voiceRoomYYLoveUid) {
        // reportUid wins over the voice-room uid. With neither, uid is 0 and open() skips.
        long uid = reportUid != null ? reportUid : (voiceRoomYYLoveUid != null ? voiceRoomYYLoveUid : 0L);
        open(uid, SOURCE_USER);
    }

    /** Opens the report screen for a voice room's anchor. */
    public void showSoundReport(Long auid) {
        open(auid != null ? auid : 0L, SOURCE_SOUND);
    }

    private void open(long uid, int source) {
        // A finishing or missing activity, or a uid of 0 or below, opens nothing.
        if (mActivity == null || mActivity.isFinishing() || uid <= 0) {
            MLog.info(TAG, "open report skipped, uid = " + uid);
            return;
        }
        String shot = ReportScreenShot.getScreenShot(mActivity);
        NavigationUtils.toImUserReportActivity(LoginUtil.getUid(), uid, shot, mActivity, source);
    }

    /** Uploads the screenshot, then files the report (style: the reason picked; content: the text). */
    public void submitReport(final int style, final String content, String filePath) {
        final IReportCore core = CoreFactory.getCore(IReportCore.class);
        if (core == null) {
            // With no report core, the listener hears a failure at once.
            fail(ERR_FAILED);
            return;
        }
        // The report goes out only after the upload succeeds. A failed upload gives ERR_UPLOAD and
        // sends nothing.
        mDisposables.add(core.uploadScreenshot(filePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> send(core, style, content, result.url), error -> {
                    MLog.error(TAG, "upload screenshot", error);
                    fail(ERR_UPLOAD);
                }));
    }

    private void send(IReportCore core, int style, String content, String picUrl) {
        // The result listener is registered before sending so the event cannot be missed. take(1)
        // ends it after the first result event.
        mDisposables.add(RxBus.getDefault().register(IReportClient_onReport_EventArgs.class)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event.getCode() == 0) {
                        if (mListener != null) {
                            mListener.reportSuccessed();
                        }
                    } else {
                        // Only the repeat code is passed through; every other non-zero code
                        // becomes ERR_FAILED.
                        fail(event.getCode() == ERR_REPEAT ? ERR_REPEAT : ERR_FAILED);
                    }
                }, error -> fail(ERR_FAILED)));
        Map<String, String> extendInfo = new HashMap<>();
        extendInfo.put("reporter", String.valueOf(mMineUid));
        // extendInfo gets the raw url, while the URL-encoded one goes as a separate argument.
        extendInfo.put("screenshot", picUrl == null ? "" : picUrl);
        String encoded;
        try {
            encoded = URLEncoder.encode(picUrl == null ? "" : picUrl, "UTF-8");
        } catch (Exception e) {
            // Java always supports UTF-8, so this branch is not expected to run.
            encoded = "";
        }
        core.sendReport(REPORT_TYPE_USER, 0, style, mUserUid, content, encoded, "", extendInfo);
    }

    private void fail(int code) {
        if (mListener != null) {
            mListener.reportFailed(code);
        }
    }

    public void destroy() {
        // clear rather than dispose: pending subscriptions stop, but the container can still take
        // new ones.
        mDisposables.clear();
        mListener = null;
        // After destroy, open() skips and no listener hears a late result.
        mActivity = null;
    }
}
