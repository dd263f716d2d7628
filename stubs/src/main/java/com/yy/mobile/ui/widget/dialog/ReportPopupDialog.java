// Stand-in for the app's SDK: the report sheet; a chosen reason is sent through the report core and told to the listener.
package com.yy.mobile.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.report.IReportCore;
import com.yymobile.core.report.OnReportItemClickListener;

import java.util.Map;

public class ReportPopupDialog implements IBaseDialog {

    /** The reasons offered; a reason's report style is its position plus one. */
    static final String[] REASONS = {"色情低俗", "政治敏感", "广告欺诈", "辱骂攻击", "其他"};

    private final Activity activity;
    private final int type;
    private final long chid;
    private final long suid;
    private final String content;
    private final String extParUrlEncoder;
    private final String extProductorParm;
    private final Map<String, String> extendInfo;
    private final OnReportItemClickListener listener;
    private final int source;

    public ReportPopupDialog(Activity activity, int type, long chid, long suid, String content, String extParUrlEncoder,
                             String extProductorParm, Map<String, String> extendInfo,
                             OnReportItemClickListener listener, int source) {
        this.activity = activity;
        this.type = type;
        this.chid = chid;
        this.suid = suid;
        this.content = content;
        this.extParUrlEncoder = extParUrlEncoder;
        this.extProductorParm = extProductorParm;
        this.extendInfo = extendInfo;
        this.listener = listener;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void init(final Dialog dialog) {
        LinearLayout panel = new LinearLayout(dialog.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < REASONS.length; i++) {
            final int style = i + 1;
            final String reason = REASONS[i];
            TextView item = new TextView(dialog.getContext());
            item.setText(reason);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                report(style, reason);
            });
            panel.addView(item);
        }
        TextView cancel = new TextView(dialog.getContext());
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 24, 0, 24);
        cancel.setOnClickListener(v -> dialog.dismiss());
        panel.addView(cancel);
        dialog.setContentView(panel);
    }

    private void report(int style, String reason) {
        IReportCore core = CoreFactory.getCore(IReportCore.class);
        if (core != null) {
            String text = content == null || content.isEmpty() ? reason : content;
            core.sendReport(type, chid, style, suid, text, extParUrlEncoder, extProductorParm, extendInfo);
        }
        if (listener != null) {
            listener.onReportItemClick(style, reason);
        }
    }
}
