// Stand-in for the app's SDK: a message with OK and cancel buttons.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.widget.LinearLayout;

public class OkCancelDialog implements IBaseDialog {
    private final CharSequence message;
    private final CharSequence okLabel;
    private final int okLabelColor;
    private final CharSequence cancelLabel;
    private final int cancelLabelColor;
    private final boolean cancelable;
    private final boolean cancelOnTouchOutside;
    private final OkCancelDialogListener listener;

    public OkCancelDialog(CharSequence message, boolean cancelable, OkCancelDialogListener listener) {
        this(message, "OK", "Cancel", cancelable, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel, boolean cancelable,
                          OkCancelDialogListener listener) {
        this(message, okLabel, cancelLabel, cancelable, cancelable, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel, boolean cancelable,
                          boolean cancelOnTouchOutside, OkCancelDialogListener listener) {
        this(message, okLabel, 0, cancelLabel, 0, cancelable, cancelOnTouchOutside, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, int okLabelColor, CharSequence cancelLabel,
                          int cancelLabelColor, boolean cancelable, boolean cancelOnTouchOutside,
                          OkCancelDialogListener listener) {
        this.message = message;
        this.okLabel = okLabel;
        this.okLabelColor = okLabelColor;
        this.cancelLabel = cancelLabel;
        this.cancelLabelColor = cancelLabelColor;
        this.cancelable = cancelable;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.listener = listener;
    }

    protected CharSequence getTitle() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void init(final Dialog dialog) {
        LinearLayout panel = DialogViews.panel(dialog.getContext(), getTitle(), message);
        LinearLayout row = DialogViews.buttonRow(panel);
        DialogViews.button(row, cancelLabel, cancelLabelColor != 0 ? cancelLabelColor : 0xFF666666, android.R.id.button2)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
        DialogViews.button(row, okLabel, okLabelColor, android.R.id.button1).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOk();
            }
        });
        DialogViews.show(dialog, panel, cancelable, cancelOnTouchOutside);
    }
}
