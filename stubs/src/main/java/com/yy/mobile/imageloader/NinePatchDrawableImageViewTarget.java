// Stand-in for the app's SDK: a Glide drawable target that keeps nine-patch drawables stretchable.
package com.yy.mobile.imageloader;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class NinePatchDrawableImageViewTarget extends DrawableImageViewTarget {
    public NinePatchDrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Drawable resource) {
        if (resource instanceof NinePatchDrawable) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        super.setResource(resource);
    }
}
