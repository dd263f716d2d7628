package com.yy.mobile.ui.onepiece.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The outer scroll view of a page whose lower part scrolls by itself: once the part above the tab
 * strip is scrolled away, it leaves vertical drags to the inner list, and takes them back only
 * while the inner list is at its top.
 */
public class FixedMultiScrollView extends ScrollView {

    public interface OnScrollViewTouchListener {
        /** Height of the content above the tab strip. */
        int getTabStripTopHeight();

        /** Whether the inner list is scrolled to its top. */
        boolean isSlidingTop();
    }

    private OnScrollViewTouchListener listener;
    private float lastY;

    public FixedMultiScrollView(Context context) {
        super(context);
    }

    public FixedMultiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedMultiScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchlistener(OnScrollViewTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a listener it is a plain ScrollView.
        if (listener == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // The super call still records the down, so a later drag can be taken over; the
                // down itself goes on to the children.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down position; negative is an upward drag.
                float dy = ev.getY() - lastY;
                // Stuck once scrolled at least as far as the content above the tab strip.
                boolean stuck = getScrollY() >= listener.getTabStripTopHeight();
                // Scrolled to the tab strip: dragging up, or down while the inner list is not at
                // its top, belongs to the inner list.
                if (stuck && (dy < 0 || !listener.isSlidingTop())) {
                    return false;
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
