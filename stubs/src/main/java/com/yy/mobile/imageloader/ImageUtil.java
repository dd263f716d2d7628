// Stand-in for the app's SDK: decodes an image file scaled down to an ImageConfig's size.
package com.yy.mobile.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.mobile.image.ImageConfig;

public class ImageUtil {
    /** The decoded bitmap (null when the file is no image); sampled down to the config's size unless full. */
    public static Bitmap decodeSampledBitmapFile(String path, ImageConfig config, boolean keepRatio) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config != null) {
            options.inPreferredConfig = config.getBitmapConfig();
            int sample = 1;
            int w = config.getWidth();
            int h = config.getHeight();
            while (bounds.outWidth / (sample * 2) >= w && bounds.outHeight / (sample * 2) >= h) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
