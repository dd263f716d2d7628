// Stand-in for the app's SDK: dp/px conversion.
package com.yy.mobile.util;

import android.content.Context;
import android.content.res.Resources;

public class DimenConverter {
    public static int dip2px(Context context, float dp) {
        float density = (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        float density = (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
