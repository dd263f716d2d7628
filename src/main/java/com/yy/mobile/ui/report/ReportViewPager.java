/*
 * Extends ViewPager but returns false for every move event, both when intercepting and when
 * handling touches. Down, up and other actions still reach the base class. onTouchEvent catches
 * any Throwable from the base class, while onInterceptTouchEvent catches only Exception; both log
 * the event and return false.
 */
package com.yy.mobile.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.util.log.MLog;

public class ReportViewPager extends ViewPager {

    private static final String TAG = "ReportViewPager";

    public ReportViewPager(Context context) {
        super(context);
    }

    public ReportViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Move events are swallowed so the user cannot swipe between pages
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                return false;
            }
            return super.onTouchEvent(ev);
        } catch (Throwable e) {
            // The event is logged and reported as unhandled instead of letting the error
            // propagate.
            MLog.error(TAG, "onTouchEvent error = " + ev);
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Declining to intercept moves leaves drag gestures to the child views.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            MLog.error(TAG, "onInterceptTouchEvent error = " + ev);
            return false;
        }
    }
}
