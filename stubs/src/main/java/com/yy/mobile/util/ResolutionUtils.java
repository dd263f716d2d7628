// Stand-in for the app's SDK: screen size and dp/px conversion.
package com.yy.mobile.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ResolutionUtils {
    private static DisplayMetrics metrics(Context context) {
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * metrics(context).density;
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / metrics(context).density;
    }
}
