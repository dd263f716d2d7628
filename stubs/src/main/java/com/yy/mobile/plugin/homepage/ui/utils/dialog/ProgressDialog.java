// Stand-in for the app's SDK: a spinner with an optional message.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class ProgressDialog implements IBaseDialog {
    private final String message;
    private final boolean cancelable;
    private final boolean cancelOnTouchOutside;
    private final int style;
    private final DialogInterface.OnDismissListener onDismissListener;

    public ProgressDialog() {
        this("", true, true, 0, null);
    }

    public ProgressDialog(String message, boolean cancelable, boolean cancelOnTouchOutside, int style,
                          DialogInterface.OnDismissListener onDismissListener) {
        this.message = message;
        this.cancelable = cancelable;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.style = style;
        this.onDismissListener = onDismissListener;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void init(Dialog dialog) {
        LinearLayout panel = DialogViews.panel(dialog.getContext(), null, TextUtils.isEmpty(message) ? null : message);
        panel.addView(new ProgressBar(dialog.getContext()), 0);
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        DialogViews.show(dialog, panel, cancelable, cancelOnTouchOutside);
    }
}
