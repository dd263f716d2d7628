// Stand-in for glide-transformations: blurs the bitmap by scaling it down (more for a larger radius) and back up
// with filtering.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Unlike glide-transformations, which blurs at this radius after downsampling, this only
        // shrinks and re-enlarges: radius 40 gives factor 10, so 200×100 becomes 20×10 and back.
        int factor = Math.max(2, radius / 4);
        int w = Math.max(1, toTransform.getWidth() / factor);
        int h = Math.max(1, toTransform.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        Bitmap result = Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        if (small != result && small != toTransform) {
            small.recycle();
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000;
    }
}
