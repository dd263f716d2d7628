/*
 * A ViewPager that never pages by dragging. It reports no horizontal scroll and consumes no touch
 * itself. It intercepts horizontal moves beyond the paging slop so its children stop receiving
 * them.
 */
package com.yy.mobile.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yy.mobile.ui.widget.ControlTouchViewPager;

/**
 * <p> 谢绝触摸（拖动）的viewPage
 */
public class NonSlidableViewPager extends ControlTouchViewPager {

    private float downX;
    private int mTouchSlop;

    public NonSlidableViewPager(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    public NonSlidableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reporting false lets enclosing views treat this pager as unable to scroll sideways.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also receives the gestures stolen in onInterceptTouchEvent; returning false keeps them
        // from turning pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point of each gesture, so distance is measured from the latest down.
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                // With a slop of 16px, a move to 17px from the down point is taken; vertical
                // distance is ignored.
                if (Math.abs(curX - downX) > mTouchSlop) {
                    if (getParent() != null) {
                        // Lets the parent intercept again, then steals the gesture from the
                        // children. Without a parent, nothing is intercepted.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Ignores its argument; dragging stays disabled.
     */
    public void setCanScroll(boolean canScroll) {
        //nothing
    }
}
