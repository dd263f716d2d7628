// Stand-in for the app's SDK: image file checks, sizes, EXIF rotation and resizing.
package com.yy.mobile.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageUtil;

import java.io.File;
import java.io.IOException;

public class YYImageUtils {
    public static boolean isImage(File file) {
        return file != null && isImage(file.getPath());
    }

    /** True when the file decodes as an image. */
    public static boolean isImage(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        Rect r = decodeBmpSize(path);
        return r.width() > 0 && r.height() > 0;
    }

    public static Rect decodeBmpSize(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return new Rect(0, 0, Math.max(0, o.outWidth), Math.max(0, o.outHeight));
    }

    /** The clockwise rotation (0, 90, 180, 270) the EXIF data asks for. */
    public static int getCameraPhotoOrientation(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * Decodes the image at the config's size, turns it upright by its EXIF rotation and, when save
     * is true, writes it back as JPEG with that quality. Returns the upright bitmap (null if none).
     */
    public static Bitmap fixPictureOrientation(String path, boolean save, ImageConfig config, int quality) {
        Bitmap bitmap = ImageUtil.decodeSampledBitmapFile(path, config, true);
        if (bitmap == null) {
            return null;
        }
        int rotate = getCameraPhotoOrientation(path);
        if (rotate != 0) {
            Matrix m = new Matrix();
            m.postRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        if (save) {
            YYFileUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG, quality);
        }
        return bitmap;
    }

    /** Scales the image at src to fit width x height (after the matrix), saving it as JPEG at dst. */
    public static boolean resizeImage(String src, String dst, int width, int height, Matrix matrix, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
        Matrix m = matrix == null ? new Matrix() : new Matrix(matrix);
        m.postScale(scale, scale);
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return YYFileUtils.saveBitmap(out, dst, Bitmap.CompressFormat.JPEG, quality);
    }
}
