// Stand-in for the app's SDK: a Glide bitmap target that shows nine-patch bitmaps as stretchable drawables.
package com.yy.mobile.imageloader;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class NinePatchBitmapImageViewTarget extends BitmapImageViewTarget {
    public NinePatchBitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        byte[] chunk = resource == null ? null : resource.getNinePatchChunk();
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            view.setImageDrawable(new NinePatchDrawable(view.getResources(), resource, chunk, new Rect(), null));
        } else {
            super.setResource(resource);
        }
    }
}
