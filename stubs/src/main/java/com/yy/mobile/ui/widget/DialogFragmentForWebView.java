// Stand-in for the app's SDK: the true-love group alert of web pages (title, text with an optional highlighted part, one or two buttons).
package com.yy.mobile.ui.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogFragmentForWebView extends DialogFragment {

    public interface OnCallback {
        void onClick();
    }

    /** One button (the right one). */
    public static final int TYPE_ONE_BUTTON = 0;
    /** Two buttons. */
    public static final int TYPE_TWO_BUTTONS = 1;
    /** Two buttons, the second part of the text highlighted. */
    public static final int TYPE_HIGHLIGHT = 2;

    private int type;
    private String title;
    private String text;
    private String highlight;
    private String leftText;
    private String rightText;
    private OnCallback callback;

    public static DialogFragmentForWebView getInstance(int type, String title, String text, String highlight,
                                                       String leftText, String rightText, OnCallback callback) {
        DialogFragmentForWebView fragment = new DialogFragmentForWebView();
        fragment.type = type;
        fragment.title = title;
        fragment.text = text;
        fragment.highlight = highlight;
        fragment.leftText = leftText;
        fragment.rightText = rightText;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * getActivity().getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(getActivity());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getActivity());
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            panel.addView(titleView);
        }
        SpannableStringBuilder body = new SpannableStringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(highlight)) {
            int start = body.length();
            body.append(highlight);
            body.setSpan(new ForegroundColorSpan(0xFFFF5A5A), start, body.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView bodyView = new TextView(getActivity());
        bodyView.setText(body);
        bodyView.setPadding(0, pad / 2, 0, pad / 2);
        panel.addView(bodyView);
        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.END);
        if (type != TYPE_ONE_BUTTON && !TextUtils.isEmpty(leftText)) {
            buttons.addView(button(leftText, false));
        }
        buttons.addView(button(TextUtils.isEmpty(rightText) ? leftText : rightText, true));
        panel.addView(buttons);
        dialog.setContentView(panel);
        return dialog;
    }

    private TextView button(String label, final boolean confirm) {
        TextView view = new TextView(getActivity());
        view.setText(label);
        int pad = (int) (12 * getActivity().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(confirm ? 0xFF1E88E5 : 0xFF666666);
        view.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (confirm && callback != null) {
                callback.onClick();
            }
        });
        return view;
    }
}
