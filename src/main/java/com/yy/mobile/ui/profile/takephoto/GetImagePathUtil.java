/*
 * Finds a readable file path for a picked picture in three steps. A uri with the file scheme, or
 * with no scheme, gives its path directly. Otherwise the media store's DATA column is asked for
 * and used if that file can be read. If not, the content is streamed into a new cache file and
 * that file's absolute path is returned; IO errors from the copy reach the caller.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file path of a picked picture's uri: the file itself, the media store's path, or else a copy
 * in the cache directory.
 */
public class GetImagePathUtil {

    private static final String TAG = "GetImagePathUtil";

    public static String getFilePathFromURI(Context context, Uri uri) throws IOException {
        if (context == null || uri == null) {
            return null;
        }
        // A bare path such as "/sdcard/a.jpg" has a null scheme and is treated like a file uri.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = queryDataColumn(context, uri);
        // A DATA path may exist but be unreadable under scoped storage, so readability is checked
        // before it is trusted.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Any query failure is logged and turned into null, which sends the caller on to the copy.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            MLog.error(TAG, "query " + uri, e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) throws IOException {
        // The millisecond timestamp keeps successive copies from overwriting each other.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        }
    }
}
