// Stand-in for SmartRefreshLayout 1.x: dp to px.
package com.scwang.smartrefresh.layout.util;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
