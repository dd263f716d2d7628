// Stand-in for the app's SDK: a square image with rounded corners.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yy.mobile.image.RecycleImageView;

public class AutoAdjustRoundConerImageView extends RecycleImageView {

    private final Path clip = new Path();
    private float radius;

    public AutoAdjustRoundConerImageView(Context context) {
        super(context);
    }

    public AutoAdjustRoundConerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAdjustRoundConerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The corner radius in pixels. */
    public void setRoundConerRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
