// Stand-in for the app's SDK: cache folders and a small file cache of response texts.
package com.yy.mobile.http;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class DiskCache {
    private final File mDir;

    public DiskCache(File dir) {
        mDir = dir;
    }

    /** A folder under the external cache (when allowed and mounted) or the internal cache; created if missing. */
    public static File getCacheDir(Context context, String uniqueName) {
        if (context == null) {
            return null;
        }
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && hasExternalStoragePermission(context)) {
            root = context.getExternalCacheDir();
        }
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = uniqueName == null ? root : new File(root, uniqueName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean hasExternalStoragePermission(Context context) {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private File file(String key) {
        return new File(mDir, Integer.toHexString(key.hashCode()) + ".cache");
    }

    public synchronized String get(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, String value) {
        if (mDir == null || (!mDir.isDirectory() && !mDir.mkdirs())) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a cache write may fail; the response was still delivered
        }
    }
}
