/*
 * Builds CursorLoaders over the external images media store, projecting id, file path and
 * orientation. Rows are sorted by modification time with no direction given, so the query sorts
 * ascending. One factory loads every image. The other limits rows to one album through a bucket id
 * selection argument, and falls back to the unfiltered loader when the id is empty.
 */
package com.yy.mobile.ui.widget.photopicker.loader.photo;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

import com.yy.mobile.util.FP;

public class PhotoCursorLoader extends CursorLoader {

    /**
     * Projection shared by both factories; PhotoLoaderHelper reads the DATA and _ID columns by
     * name, so dropping either makes its row loop throw.
     */
    private final static String[] mImageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};

    /**
     * Kept private so that every instance comes from a factory, with the same uri, projection and
     * sort order.
     */
    private PhotoCursorLoader(@NonNull Context context, @NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    //默认加载最近photo
    public static PhotoCursorLoader newInstance(@NonNull Context context) {
        return new PhotoCursorLoader(
                context,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mImageColumns,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED
        );
    }

    //加载特定photo，即本地相册支持
    public static PhotoCursorLoader newInstance(@NonNull Context context, String bucketId) {
        // An empty or null bucket id means no album filter, giving the same loader as the
        // one-argument factory.
        if (FP.empty(bucketId)) {
            return newInstance(context);
        }
        // The bucket id is bound through a ? placeholder rather than concatenated into the
        // selection text.
        String selection = MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] avgs = new String[1];
        avgs[0] = bucketId;

        return new PhotoCursorLoader(
                context,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mImageColumns,
                selection,
                avgs,
                MediaStore.Images.Media.DATE_MODIFIED
        );
    }
}
