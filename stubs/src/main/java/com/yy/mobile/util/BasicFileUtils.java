// Stand-in for the app's SDK: basic file path helpers.
package com.yy.mobile.util;

import java.io.File;

public class BasicFileUtils {
    public static boolean isFileExisted(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** The folder part of a path, without the trailing separator ("" when there is none). */
    public static String getDirOfFilePath(String path) {
        if (path == null) {
            return "";
        }
        int i = path.lastIndexOf(File.separatorChar);
        return i < 0 ? "" : path.substring(0, i);
    }
}
