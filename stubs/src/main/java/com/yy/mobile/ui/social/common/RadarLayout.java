// Stand-in for the app's SDK: radar sweep (a rotating arc over rings) shown while searching nearby.
package com.yy.mobile.ui.social.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class RadarLayout extends FrameLayout implements IRadarAnimation {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public RadarLayout(Context context) {
        this(context, null);
    }

    public RadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0x5533AAFF);
    }

    @Override
    public boolean isRadarAnimationRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void startRadarAnimation() {
        if (isRadarAnimationRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void stopRadarAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onReleaseRadarResource() {
        stopRadarAnimation();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isRadarAnimationRunning()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r / 2, paint);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, angle, 45f, true, paint);
    }
}
