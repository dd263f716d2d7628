// Stand-in for the app's SDK: reads an asset file as text.
package com.yy.mobile.util;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {
    /** The asset's text, or "" when it cannot be read. */
    public static String getStringFromFile(AssetManager assets, String fileName, String charset) {
        if (assets == null) {
            return "";
        }
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString(charset);
        } catch (IOException e) {
            return "";
        }
    }
}
