// Stand-in for the app's SDK: a pressed-dimming image view with rounded corners.
package com.yy.mobile.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RoundConerPressedImageView extends PressedRecycleImageView {
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundConerPressedImageView(Context context) {
        super(context);
    }

    public RoundConerPressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundConerPressedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundConerRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRadius > 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            mClip.reset();
            mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(mClip);
        }
        super.onDraw(canvas);
    }
}
