// Stand-in for the app's cores: FindFocusPosLayout, a frame that remembers where it was last touched, so a popup can
// keep the touched (focused) field above the soft keyboard.
package com.yymobile.core.webview.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FindFocusPosLayout extends FrameLayout {
    private float mLastTouchY;

    public FindFocusPosLayout(Context context) {
        super(context);
    }

    public FindFocusPosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFocusPosLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastTouchY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Y of the last touch-down, in this view's coordinates. */
    public float getLastTouchY() {
        return mLastTouchY;
    }
}
