// Stand-in for the app's SDK: a layout drawing a moving shimmer band over its content.
package com.yy.mobile.ui.widget.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private Shimmer shimmer;
    private ValueAnimator animator;
    private float progress;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setShimmer(Shimmer shimmer) {
        this.shimmer = shimmer;
        if (animator != null) {
            animator.cancel();
        }
        if (shimmer == null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(shimmer.duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        if (isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shimmer == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        float x = -band + (getWidth() + band) * progress;
        paint.setShader(new LinearGradient(x, 0, x + band, 0,
                new int[]{0x00FFFFFF & shimmer.highlightColor, shimmer.highlightColor, 0x00FFFFFF & shimmer.highlightColor},
                null, Shader.TileMode.CLAMP));
        paint.setAlpha((int) (255 * shimmer.baseAlpha));
        canvas.drawRect(x, 0, x + band, getHeight(), paint);
    }
}
