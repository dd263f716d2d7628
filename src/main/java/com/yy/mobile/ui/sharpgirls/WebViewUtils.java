package com.yy.mobile.ui.sharpgirls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Helpers of the web view screens: a url's query values, and pictures handed to a page as base64
 * JPEG data.
 */
public class WebViewUtils {

    private static final String TAG = "WebViewUtils";

    /** The value of the query parameter key in url, or "" when it has none. */
    public static String getUrlParam(String key, String url) {
        // An empty key or url gives "" and never null, so callers can use the result without a
        // null check.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
            return "";
        }
        // Uri.getQueryParameter throws for a url that is not hierarchical, such as "mailto:x". The
        // catch turns that case into "" as well.
        try {
            String value = Uri.parse(url).getQueryParameter(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            MLog.error(TAG, "getUrlParam", e);
            return "";
        }
    }

    /** The pictures (paths or file uris) as a JSON array of "data:image/jpeg;base64,..." strings. */
    public static String handleImageToBase64JsonStr(String[] uris) {
        JSONArray array = new JSONArray();
        if (uris != null) {
            for (String uri : uris) {
                String data = toBase64(uri, 0, 0);
                // Empty paths and files that do not decode are left out. The array can be shorter
                // than the input, so its indexes need not match the input's.
                if (data != null) {
                    array.put(data);
                }
            }
        }
        return array.toString();
    }

    /** As handleImageToBase64JsonStr, each picture first scaled down to fit width x height. */
    public static String handleImageToBase64JsonStrWithCompress(List<String> paths, int width, int height) {
        JSONArray array = new JSONArray();
        if (paths != null) {
            for (String path : paths) {
                String data = toBase64(path, width, height);
                if (data != null) {
                    array.put(data);
                }
            }
        }
        return array.toString();
    }

    private static String toBase64(String uri, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        String path = uri.startsWith("file://") ? Uri.parse(uri).getPath() : uri;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            MLog.warn(TAG, "not a picture: " + uri);
            return null;
        }
        // A bound of 0 or less means no limit. When scaling, the ratio is kept. For example,
        // 4000x3000 into 1000x1000 gives scale min(0.25, 0.333) = 0.25, so 1000x750. Math.max
        // keeps a very thin side from rounding to 0.
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, and recycling it here would break the
            // result.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The JPEG bytes are already in out, so the bitmap can go.
        bitmap.recycle();
        // NO_WRAP keeps the base64 on one line, as a data uri needs.
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
