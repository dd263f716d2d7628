// Stand-in for the app's SDK: opens the report sheet for a user, channel or content over an activity.
package com.yy.mobile.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.widget.dialog.ReportPopupDialog;
import com.yymobile.core.report.OnReportItemClickListener;

import java.util.Map;

public class ReportManager {

    public static void showReportDialog(Activity activity, int type, long chid, long suid, String content,
                                        String extParUrlEncoder, String extProductorParm,
                                        Map<String, String> extendInfo, OnReportItemClickListener listener,
                                        DialogInterface.OnDismissListener dismissListener) {
        showReportDialog(activity, type, chid, suid, content, extParUrlEncoder, extProductorParm, extendInfo,
                listener, dismissListener, 0);
    }

    public static void showReportDialog(Activity activity, int type, long chid, long suid, String content,
                                        String extParUrlEncoder, String extProductorParm,
                                        Map<String, String> extendInfo, OnReportItemClickListener listener,
                                        DialogInterface.OnDismissListener dismissListener, int source) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new DialogLinkManager(activity).showReportDialog(new ReportPopupDialog(activity, type, chid, suid, content,
                extParUrlEncoder, extProductorParm, extendInfo, listener, source), dismissListener);
    }
}
