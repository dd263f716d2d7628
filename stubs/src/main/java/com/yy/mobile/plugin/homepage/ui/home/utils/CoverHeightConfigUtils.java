// Stand-in for the app's SDK: sizes of the home list covers, computed from the screen width.
package com.yy.mobile.plugin.homepage.ui.home.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class CoverHeightConfigUtils {
    private final int screenWidth;

    private CoverHeightConfigUtils(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public static CoverHeightConfigUtils getInstance(Activity activity) {
        DisplayMetrics dm = activity != null ? activity.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        return new CoverHeightConfigUtils(dm.widthPixels);
    }

    /** Banner: full width, 3:1. */
    public int getBannerWidth() {
        return screenWidth;
    }

    public int getBannerHeight() {
        return screenWidth / 3;
    }

    /** Column entry row: a quarter of the width high. */
    public int getColumnHeight() {
        return screenWidth / 4;
    }

    /** Cover in a row of three: square. */
    public int getTripleHeight() {
        return screenWidth / 3;
    }
}
