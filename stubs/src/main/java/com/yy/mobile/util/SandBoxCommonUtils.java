// Stand-in for the app's SDK: copies an image file into the shared media store (scoped storage), giving its URI.
package com.yy.mobile.util;

import android.content.Context;

import com.yy.mobile.util.media.MediaStoreUtils;

public class SandBoxCommonUtils {
    /** The content URI of the inserted image as text, or null. */
    public static String insertImageFile(Context context, String path, String title, boolean deleteSource) {
        String uri = MediaStoreUtils.insertImage(context, path, title, null);
        if (uri != null && deleteSource) {
            new java.io.File(path).delete();
        }
        return uri;
    }
}
