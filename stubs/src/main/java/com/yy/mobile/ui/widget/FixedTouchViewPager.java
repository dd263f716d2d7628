// Stand-in for the app's SDK: a ViewPager that can be kept from swiping and ignores the pointer-index errors of multi-touch.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FixedTouchViewPager extends ControlTouchViewPager {

    public FixedTouchViewPager(Context context) {
        super(context);
    }

    public FixedTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the user may swipe between pages. */
    public void setCanScroll(boolean canScroll) {
        setTouchEnabled(canScroll);
    }
}
