// Stand-in for the app's SDK: a ScrollView whose scrolling by touch can be turned off.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CanDisableScrollView extends ScrollView {

    private boolean canScroll = true;

    public CanDisableScrollView(Context context) {
        super(context);
    }

    public CanDisableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanDisableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
