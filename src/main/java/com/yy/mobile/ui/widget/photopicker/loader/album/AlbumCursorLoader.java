/*
 * Runs one media store query over every external image, newest modified first. It then folds those
 * rows into one row per bucket in a MatrixCursor, adding one to the count column for each photo
 * met in that bucket. The image cursor is closed here, and the caller gets only the album cursor.
 */
package com.yy.mobile.ui.widget.photopicker.loader.album;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the photo albums (buckets): one row per album with its id, name, photo count (column 3)
 * and newest photo, newest album first.
 */
public class AlbumCursorLoader extends CursorLoader {

    private static final String COLUMN_COUNT = "count";
    private static final String[] ALBUM_COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, COLUMN_COUNT, MediaStore.Images.Media.DATA};
    private static final String[] IMAGE_COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};

    private AlbumCursorLoader(@NonNull Context context) {
        // loadInBackground reads this projection by index: 0 is the id, 1 the bucket id, 2 the
        // bucket name and 3 the data path.
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_COLUMNS, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }

    public static AlbumCursorLoader newInstance(@NonNull Context context) {
        return new AlbumCursorLoader(context);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor images = super.loadInBackground();
        MatrixCursor albums = new MatrixCursor(ALBUM_COLUMNS);
        if (images == null) {
            // A null image cursor yields an empty cursor that still has the album columns, rather
            // than null.
            return albums;
        }
        try {
            // The first photo met in each bucket is its newest, as photos come newest first.
            Map<String, Object[]> rows = new LinkedHashMap<>();
            while (images.moveToNext()) {
                String bucketId = images.getString(1);
                Object[] row = rows.get(bucketId);
                if (row == null) {
                    // The album takes its id, name and path from its first photo, which is its
                    // newest. The count starts at 0 and is incremented just below.
                    row = new Object[]{images.getLong(0), bucketId, images.getString(2), 0, images.getString(3)};
                    rows.put(bucketId, row);
                }
                // A bucket with three photos ends with a count of 3.
                row[3] = (Integer) row[3] + 1;
            }
            // LinkedHashMap keeps insertion order, so albums come out ordered by their newest
            // photo.
            for (Object[] row : rows.values()) {
                albums.addRow(row);
            }
        } finally {
            // The image cursor is closed even when reading it throws.
            images.close();
        }
        return albums;
    }
}
