// Stand-in for the app's cores: ShenquUtils, helpers for short videos (ratio, counts, screenshot folder).
package com.yymobile.core.shenqu;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.util.Locale;

public class ShenquUtils {

    /** Height-to-width ratio of a "width*height" text, e.g. "720*1280" gives 1.78; 0.75 when it can't be read. */
    public static float getRatio(String dpi) {
        if (dpi != null) {
            String[] parts = dpi.split("\\*");
            try {
                if (parts.length == 2) {
                    float w = Float.parseFloat(parts[0].trim());
                    float h = Float.parseFloat(parts[1].trim());
                    if (w > 0 && h > 0) {
                        return h / w;
                    }
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return 0.75f;
    }

    /** 9999 stays "9999"; 12345 becomes "1.2万". */
    public static String wrapCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        return String.format(Locale.US, "%.1f万", count / 10000f);
    }

    /** A resource with an id is a short video. */
    public static ShenquConstant.Type checkType(long resId) {
        return resId > 0 ? ShenquConstant.Type.ShortVideo : ShenquConstant.Type.Unknown;
    }

    /** Folder for video screenshots, in the app's cache. */
    public static String getVideoScreenDir() {
        Context context = BasicConfig.getInstance().getAppContext();
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "videoscreen").getAbsolutePath();
    }
}
