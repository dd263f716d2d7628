// Stand-in for the app's SDK: a message with one OK button.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OkDialog implements IBaseDialog {
    private final CharSequence message;
    private final CharSequence okLabel;
    private final int okLabelColor;
    private final boolean okBold;
    private final boolean cancelable;
    private final boolean cancelOnTouchOutside;
    private final OkDialogListener listener;

    public OkDialog(CharSequence message, boolean cancelable, OkDialogListener listener) {
        this(message, cancelable, cancelable, listener);
    }

    public OkDialog(CharSequence message, boolean cancelable, boolean cancelOnTouchOutside, OkDialogListener listener) {
        this(message, "OK", 0, false, cancelable, cancelOnTouchOutside, listener);
    }

    public OkDialog(CharSequence message, CharSequence okLabel, int okLabelColor, boolean cancelable,
                    OkDialogListener listener) {
        this(message, okLabel, okLabelColor, false, cancelable, cancelable, listener);
    }

    public OkDialog(CharSequence message, CharSequence okLabel, int okLabelColor, boolean okBold,
                    boolean cancelable, boolean cancelOnTouchOutside, OkDialogListener listener) {
        this.message = message;
        this.okLabel = okLabel;
        this.okLabelColor = okLabelColor;
        this.okBold = okBold;
        this.cancelable = cancelable;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void init(final Dialog dialog) {
        LinearLayout panel = DialogViews.panel(dialog.getContext(), null, message);
        TextView ok = DialogViews.button(DialogViews.buttonRow(panel), okLabel, okLabelColor, android.R.id.button1);
        if (okBold) {
            ok.setTypeface(Typeface.DEFAULT_BOLD);
        }
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOk();
            }
        });
        DialogViews.show(dialog, panel, cancelable, cancelOnTouchOutside);
    }
}
