// Stand-in for the app's SDK: builds the plain views (message, buttons) of the stand-in dialogs.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DialogViews {
    private DialogViews() {
    }

    static int dp(Context c, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    /** A vertical panel with the title (if any) and message; buttons go into {@link #buttonRow}. */
    static LinearLayout panel(Context c, CharSequence title, CharSequence message) {
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = dp(c, 20);
        root.setPadding(pad, pad, pad, dp(c, 8));
        if (!TextUtils.isEmpty(title)) {
            TextView t = text(c, title, 17, 0xFF333333);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setId(android.R.id.title);
            root.addView(t);
        }
        if (message != null) {
            TextView m = text(c, message, 15, 0xFF333333);
            m.setId(android.R.id.message);
            m.setPadding(0, dp(c, 8), 0, dp(c, 12));
            root.addView(m);
        }
        return root;
    }

    static TextView text(Context c, CharSequence s, int sp, int color) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        return t;
    }

    static LinearLayout buttonRow(LinearLayout panel) {
        LinearLayout row = new LinearLayout(panel.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.END);
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    static TextView button(LinearLayout row, CharSequence label, int color, int id) {
        Context c = row.getContext();
        TextView b = text(c, label, 16, color != 0 ? color : 0xFF1E88E5);
        b.setId(id);
        int pad = dp(c, 12);
        b.setPadding(pad, pad, pad, pad);
        b.setClickable(true);
        row.addView(b);
        return b;
    }

    static void show(Dialog dialog, LinearLayout panel, boolean cancelable, boolean cancelOnTouchOutside) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setContentView(panel, new ViewGroup.LayoutParams(dp(panel.getContext(), 290),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
