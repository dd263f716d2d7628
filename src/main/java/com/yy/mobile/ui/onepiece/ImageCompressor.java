/*
 * Shrinks a picture file in two steps and writes the result as a JPEG file. A bounds-only decode
 * reads the size. A power-of-two sample size then decodes a smaller bitmap that still reaches both
 * limits, and an exact scale brings it within them. The Builder sets the limits, the quality and
 * where the file goes. The observable form runs the same work when it is subscribed.
 */
package com.yy.mobile.ui.onepiece;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Observable;

/**
 * Shrinks a picture to fit a maximum size and writes it as a JPEG of the given quality.
 */
public class ImageCompressor {

    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final String destinationDirectoryPath;
    private final String fileName;

    private ImageCompressor(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        destinationDirectoryPath = builder.destinationDirectoryPath;
        fileName = builder.fileName;
    }

    /** The compressed copy of file (in the destination directory, under the file name given). */
    public File compressToFile(File file) throws IOException {
        // Reads only the width and height; no pixels are decoded.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved picture would still reach both limits. For
        // example, 2448x3264 with 612x816 limits gives 4, which decodes to exactly 612x816 and
        // never goes below the limits.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        // The exact step uses the smaller of the two ratios, capped at 1 so a small picture is
        // never enlarged. For example, 1000x800 with 612x816 limits gives 0.612, which comes out
        // as 612x490.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            // Each side is kept at 1 pixel or more, so rounding a very thin picture cannot ask for
            // a zero size.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may hand back the same bitmap, which must then stay alive.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        // Without a destination directory, the copy goes into the source file's own directory.
        File dir = new File(destinationDirectoryPath != null ? destinationDirectoryPath : file.getParent());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Without a file name the source's name is kept; in the source's own directory the output
        // file is then the source file itself.
        File out = new File(dir, fileName != null ? fileName : file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            // The bitmap is recycled whether writing succeeds or throws.
            bitmap.recycle();
        }
        return out;
    }

    public Observable<File> compressToFileAsObservable(final File file) {
        // Nothing runs until subscription; an IOException reaches the subscriber as an error.
        return Observable.fromCallable(() -> compressToFile(file));
    }

    public static class Builder {
        /**
         * Defaults are 612x816 limits and quality 80; the constructor's cache directory is the
         * default destination.
         */
        private float maxWidth = 612f;
        private float maxHeight = 816f;
        private int quality = 80;
        private String destinationDirectoryPath;
        private String fileName;

        public Builder(Context context) {
            destinationDirectoryPath = context.getCacheDir().getPath();
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            this.destinationDirectoryPath = path;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }
}
