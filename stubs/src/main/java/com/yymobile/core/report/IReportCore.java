// Stand-in for the app's cores: IReportCore, reports (complaints) about users (the plug-in's ReportCoreImpl implements it).
package com.yymobile.core.report;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * Declares the report calls: sending a report, screenshot upload (one form gives a Flowable of
 * Result), the report dialog, and sound-report channel hooks.
 */
public interface IReportCore {

    /** The upload's result code and the uploaded picture's address. */
    class Result {
        public int reuslt;
        public String url;
    }

    void sendReport(int type, long chid, int style, long suid, String content, String extParUrlEncoder,
                    String extProductorParm, Map<String, String> extendInfo);

    void uploadScreenshot(String filepath, int style, String title, String context);

    Flowable<Result> uploadScreenshot(String filepath);

    void getChatSettingGetScreenShot(String contextTag);

    void broadChatSettingGetScreenShot(String contextTag, String screenShotPath);

    void showReportDialog(Activity activity, int type, long child, long suid, String content, String extParUrlEncoder,
                          String extProductorParm, Map<String, String> extendInfo,
                          OnReportItemClickListener listener, DialogInterface.OnDismissListener dismissListener, int source);

    void onSoundReportJoinChannel();

    void onSoundReportonLeaveChannel();
}
