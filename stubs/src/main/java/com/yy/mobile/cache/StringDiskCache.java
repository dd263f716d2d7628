// Stand-in for the app's SDK: a small text cache, one file per key in a folder, up to a number of entries.
package com.yy.mobile.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class StringDiskCache {
    private final File mDir;
    private final int mMaxEntries;

    private StringDiskCache(File dir, int maxEntries) {
        mDir = dir;
        mMaxEntries = maxEntries;
    }

    /** The cache in that folder (created if missing), or null without a folder. */
    public static StringDiskCache openCache(File dir, int maxEntries) {
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        return new StringDiskCache(dir, maxEntries);
    }

    private File file(String key) {
        return new File(mDir, Integer.toHexString(key.hashCode()) + ".txt");
    }

    /** The stored text, or null when there is none. */
    public synchronized String getRaw(String key) throws IOException {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        }
    }

    /** Stores the text; false when it cannot be written or the cache is full. */
    public synchronized boolean putText(String key, String text) {
        File f = file(key);
        File[] files = mDir.listFiles();
        if (!f.exists() && files != null && mMaxEntries > 0 && files.length >= mMaxEntries) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(f)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized void clearCache(String key) {
        file(key).delete();
    }
}
