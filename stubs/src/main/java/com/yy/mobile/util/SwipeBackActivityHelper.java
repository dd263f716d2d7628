// Stand-in for the app's SDK: finishes an activity on a right swipe from the left edge, when its callback allows.
package com.yy.mobile.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SwipeBackActivityHelper {
    public interface SwipeBackActivityCallback {
        boolean canSwipeBackToFinish();
    }

    private static final float EDGE_FRACTION = 0.1f;
    private final Activity mActivity;
    private SwipeBackActivityCallback mCallback;
    private float mDownX;
    private float mDownY;
    private boolean mTracking;

    private SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public static SwipeBackActivityHelper newInstance(Activity activity) {
        return new SwipeBackActivityHelper(activity);
    }

    public void setSwipeBackActivityCallback(SwipeBackActivityCallback callback) {
        mCallback = callback;
    }

    /** Watches touches; returns true when the swipe finished the activity. */
    public boolean onDispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                int width = mActivity.getWindow().getDecorView().getWidth();
                mTracking = mDownX <= width * EDGE_FRACTION && (mCallback == null || mCallback.canSwipeBackToFinish());
                return false;
            case MotionEvent.ACTION_UP:
                if (mTracking) {
                    mTracking = false;
                    float dx = ev.getX() - mDownX;
                    float dy = Math.abs(ev.getY() - mDownY);
                    int slop = ViewConfiguration.get(mActivity).getScaledTouchSlop();
                    if (dx > mActivity.getWindow().getDecorView().getWidth() / 3f && dx > dy && dx > slop) {
                        mActivity.finish();
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                return false;
            default:
                return false;
        }
    }
}
