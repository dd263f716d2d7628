// Stand-in for the app's SDK: a title and a message with one "got it" button.
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialogListener;

public class TitleAndMessageKnownDialog implements IBaseDialog {

    private final CharSequence title;
    private final CharSequence message;
    private final boolean cancelable;
    private final OkDialogListener listener;

    public TitleAndMessageKnownDialog(CharSequence title, CharSequence message, boolean cancelable,
                                      OkDialogListener listener) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.listener = listener;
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
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                dialog.getContext().getResources().getDisplayMetrics());
        panel.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(dialog.getContext());
            t.setText(title);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setGravity(Gravity.CENTER);
            panel.addView(t);
        }
        TextView m = new TextView(dialog.getContext());
        m.setText(message);
        m.setPadding(0, pad / 2, 0, pad / 2);
        panel.addView(m);
        TextView ok = new TextView(dialog.getContext());
        ok.setText("我知道了");
        ok.setTextColor(0xFF1E88E5);
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, pad / 2, pad, pad / 2);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOk();
            }
        });
        panel.addView(ok);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(panel, new ViewGroup.LayoutParams(pad * 18, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
