// Stand-in for the app's SDK: a LinearLayout as tall as it is wide.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoAdjustLinearlayout extends LinearLayout {

    public AutoAdjustLinearlayout(Context context) {
        super(context);
    }

    public AutoAdjustLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAdjustLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
