// Stand-in for the app's SDK: a small popup showing a tip text (style chosen by flag).
package com.yy.mobile.ui.widget.tips;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TipsStyleWindow extends PopupWindow {
    private final TextView text;

    public TipsStyleWindow(Activity activity, boolean focusable, boolean touchable, boolean outsideTouchable, int flag) {
        this(activity, focusable, touchable, outsideTouchable, flag, false);
    }

    /** flag picks the arrow side (0 up, otherwise down); dark uses the dark style. */
    public TipsStyleWindow(Activity activity, boolean focusable, boolean touchable, boolean outsideTouchable, int flag,
                           boolean dark) {
        super(activity);
        text = new TextView(activity);
        text.setPadding(24, 16, 24, 16);
        text.setTextColor(dark ? 0xFFFFFFFF : 0xFF333333);
        text.setBackgroundColor(dark ? 0xE6333333 : 0xFFFFF3C4);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
        setTouchable(touchable);
        setOutsideTouchable(outsideTouchable);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setNotifyText(CharSequence tip) {
        text.setText(tip);
    }

    private void measure() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        text.measure(spec, spec);
    }

    public int getMeasuredHeight() {
        measure();
        return text.getMeasuredHeight();
    }

    public int getMeasuredWidth() {
        measure();
        return text.getMeasuredWidth();
    }
}
