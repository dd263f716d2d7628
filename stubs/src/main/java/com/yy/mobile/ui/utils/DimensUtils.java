// Stand-in for the app's SDK: dp / px / sp conversions and the status bar's height.
package com.yy.mobile.ui.utils;

import android.content.Context;

public class DimensUtils {

    public static int dip2pixel(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2pixel(Context context, int dp) {
        return dip2pixel(context, (float) dp);
    }

    public static float pixel2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
