// Stand-in for the app's SDK: a "working on it" spinner with a text, which only the code dismisses.
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;

public class PayingDialog implements IBaseDialog {

    private final String content;

    public PayingDialog(String content) {
        this.content = content;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void init(Dialog dialog) {
        LinearLayout panel = new LinearLayout(dialog.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.addView(new ProgressBar(dialog.getContext()));
        if (!TextUtils.isEmpty(content)) {
            TextView text = new TextView(dialog.getContext());
            text.setText(content);
            panel.addView(text);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(panel);
    }
}
