// Stand-in for the app's SDK: how large and in which pixel format an image is decoded.
package com.yy.mobile.image;

import android.graphics.Bitmap;

import com.yy.mobile.config.BasicConfig;

public class ImageConfig {
    public enum ImagePrecision {
        Small(0.25f), Middle(0.5f), Large(0.75f), Full(1f);

        final float screenFraction;

        ImagePrecision(float screenFraction) {
            this.screenFraction = screenFraction;
        }
    }

    public enum ImageTransparency {
        RGB_565(Bitmap.Config.RGB_565), ARGB_8888(Bitmap.Config.ARGB_8888);

        final Bitmap.Config bitmapConfig;

        ImageTransparency(Bitmap.Config config) {
            bitmapConfig = config;
        }
    }

    private final ImagePrecision mPrecision;
    private final ImageTransparency mTransparency;
    private final int mWidth;
    private final int mHeight;

    public ImageConfig(ImagePrecision precision, ImageTransparency transparency) {
        mPrecision = precision;
        mTransparency = transparency;
        mWidth = 0;
        mHeight = 0;
    }

    /** A config of a fixed largest size in pixels. */
    public ImageConfig(int width, int height) {
        mPrecision = ImagePrecision.Full;
        mTransparency = ImageTransparency.ARGB_8888;
        mWidth = width;
        mHeight = height;
    }

    public static ImageConfig defaultImageConfig() {
        return new ImageConfig(ImagePrecision.Middle, ImageTransparency.ARGB_8888);
    }

    public static ImageConfig smallImageConfig() {
        return new ImageConfig(ImagePrecision.Small, ImageTransparency.ARGB_8888);
    }

    public static ImageConfig bigImageConfig() {
        return new ImageConfig(ImagePrecision.Large, ImageTransparency.ARGB_8888);
    }

    public static ImageConfig fullImageConfig() {
        return new ImageConfig(ImagePrecision.Full, ImageTransparency.ARGB_8888);
    }

    public ImagePrecision getPrecision() {
        return mPrecision;
    }

    public ImageTransparency getTransparency() {
        return mTransparency;
    }

    public Bitmap.Config getBitmapConfig() {
        return mTransparency.bitmapConfig;
    }

    /** The largest width to decode to: the screen width times the precision's fraction. */
    public int getWidth() {
        return mWidth > 0 ? mWidth : (int) (screenSize(true) * mPrecision.screenFraction);
    }

    public int getHeight() {
        return mHeight > 0 ? mHeight : (int) (screenSize(false) * mPrecision.screenFraction);
    }

    private static int screenSize(boolean width) {
        android.content.Context c = BasicConfig.getInstance().getAppContext();
        android.util.DisplayMetrics dm = (c == null ? android.content.res.Resources.getSystem() : c.getResources())
                .getDisplayMetrics();
        return Math.max(1, width ? dm.widthPixels : dm.heightPixels);
    }
}
