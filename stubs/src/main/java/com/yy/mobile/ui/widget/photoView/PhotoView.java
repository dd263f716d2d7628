// Stand-in for the app's SDK: an image view that reports taps on the picture or on the view.
package com.yy.mobile.ui.widget.photoView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * In this stub, zoom only comes from double taps and scales the whole view about the tapped point,
 * with no pinch, drag or fling; the PhotoView library this class copies keeps the view's size and
 * zooms and pans the picture inside it through its image matrix.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private PhotoViewAttacher.OnViewTapListener viewTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale < mediumScale ? mediumScale : scale < maximumScale ? maximumScale : 1.0f, e.getX(), e.getY());
                return true;
            }
        });
    }

    private float scale = 1.0f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3.0f;

    public float getScale() {
        return scale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        scale = newScale;
        setScaleX(scale);
        setScaleY(scale);
        setPivotX(focusX);
        setPivotY(focusY);
    }

    private void onTap(float x, float y) {
        Drawable d = getDrawable();
        if (photoTapListener != null && d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
            if (rect.contains(x, y) && rect.width() > 0 && rect.height() > 0) {
                photoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
                return;
            }
        }
        if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
        }
    }
}
