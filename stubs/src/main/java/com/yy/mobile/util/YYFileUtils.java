// Stand-in for the app's SDK: temp files, copying, names and bitmap saving.
package com.yy.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class YYFileUtils {
    private static File tempDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "temp");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A file of that name in the app's temp folder (not created). */
    public static File getTempFile(Context context, String name) {
        return new File(tempDir(context), name);
    }

    public static boolean isTempFile(Context context, String path) {
        return path != null && context != null && new File(path).getAbsolutePath().startsWith(tempDir(context).getAbsolutePath());
    }

    public static boolean isFileExisted(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean removeFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Copies src to dst (creating dst's folder); false on failure. */
    public static boolean copyFile(String src, String dst) {
        if (src == null || dst == null) {
            return false;
        }
        File out = new File(dst);
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static byte[] getBytes(String path) {
        return path == null ? null : FileUtil.readBytes(new File(path));
    }

    /** The name after the last separator. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int i = path.lastIndexOf(File.separatorChar);
        return path.substring(i + 1);
    }

    /** The extension with its dot (".jpg"), or "" when the name has none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int i = name.lastIndexOf('.');
        return i < 0 ? "" : name.substring(i);
    }

    public static String getDirOfFilePath(String path) {
        return BasicFileUtils.getDirOfFilePath(path);
    }

    /** Where a picked image is kept: the app's image folder, under the same name (a file there is its own place). */
    public static String getYYImageFileLocalPath(String path) {
        return new File(new File(BasicConfig.getInstance().getRootDir(), "image"), getFileName(path)).getPath();
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveBitmapToJPG(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG, 90);
    }
}
