// Stand-in for the app's SDK: a layout that scrolls its content sideways in a loop once startMarquee() is called.
package com.yy.mobile.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class MarqueeLayout extends FrameLayout {

    private ValueAnimator animator;

    public MarqueeLayout(Context context) {
        super(context);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Scrolls the content from the right edge out past the left edge, over and over. */
    public void startMarquee() {
        stopMarquee();
        if (getChildCount() == 0) {
            return;
        }
        final View content = getChildAt(0);
        post(() -> {
            int width = getWidth();
            int contentWidth = content.getWidth();
            if (width <= 0 || contentWidth <= 0) {
                return;
            }
            animator = ValueAnimator.ofFloat(width, -contentWidth);
            animator.setDuration((width + contentWidth) * 10L);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> content.setTranslationX((Float) a.getAnimatedValue()));
            animator.start();
        });
    }

    public void stopMarquee() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();
    }
}
