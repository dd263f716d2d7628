// Stand-in for the app's SDK: a dialog with a title, optional message, one text field and OK/cancel buttons.
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;

public class InputDialog implements IBaseDialog {
    private final Context context;
    private final String title;
    private final String message;
    private final String hint;
    private final String text;
    private final String okLabel;
    private final boolean checkEmpty;
    private final boolean cancelOnTouchOutside;
    private final boolean cancelable;
    private final InputDialogListener listener;
    private final boolean numberOnly;

    public InputDialog(Context context, String title, String message, String hint, String text, String okLabel,
                       boolean checkEmpty, boolean cancelOnTouchOutside, boolean cancelable,
                       InputDialogListener listener) {
        this(context, title, message, hint, text, okLabel, checkEmpty, cancelOnTouchOutside, cancelable, listener, false);
    }

    public InputDialog(Context context, String title, String message, String hint, String text, String okLabel,
                       boolean checkEmpty, boolean cancelOnTouchOutside, boolean cancelable,
                       InputDialogListener listener, boolean numberOnly) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.hint = hint;
        this.text = text;
        this.okLabel = okLabel;
        this.checkEmpty = checkEmpty;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.cancelable = cancelable;
        this.listener = listener;
        this.numberOnly = numberOnly;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private TextView label(CharSequence s, int sp, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        return t;
    }

    @Override
    public void init(final Dialog dialog) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(dp(20), dp(20), dp(20), dp(8));
        if (!TextUtils.isEmpty(title)) {
            root.addView(label(title, 17, 0xFF333333));
        }
        if (!TextUtils.isEmpty(message)) {
            root.addView(label(message, 14, 0xFF666666));
        }
        final EditText input = new EditText(context);
        input.setId(android.R.id.edit);
        input.setHint(hint);
        if (text != null) {
            input.setText(text);
            input.setSelection(text.length());
        }
        if (numberOnly) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        root.addView(input);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        TextView cancel = label("Cancel", 16, 0xFF666666);
        TextView ok = label(TextUtils.isEmpty(okLabel) ? "OK" : okLabel, 16, 0xFF1E88E5);
        cancel.setId(android.R.id.button2);
        ok.setId(android.R.id.button1);
        cancel.setPadding(dp(12), dp(12), dp(12), dp(12));
        ok.setPadding(dp(12), dp(12), dp(12), dp(12));
        row.addView(cancel);
        row.addView(ok);
        root.addView(row);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        ok.setOnClickListener(v -> {
            String value = input.getText().toString();
            if (checkEmpty && TextUtils.isEmpty(value.trim())) {
                return;
            }
            if (listener == null || listener.confirm(value)) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onExit();
            }
        });
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setContentView(root, new ViewGroup.LayoutParams(dp(290), ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
