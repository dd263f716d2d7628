// Stand-in for the app's SDK: screen metrics of the app context, status bar height and dark mode.
package com.yy.mobile.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.yy.mobile.config.BasicConfig;

public class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public int widthPixels;
    public int heightPixels;

    public static ScreenUtil getInstance() {
        INSTANCE.refresh();
        return INSTANCE;
    }

    private static Resources resources() {
        Context context = BasicConfig.getInstance().getAppContext();
        return context == null ? Resources.getSystem() : context.getResources();
    }

    private void refresh() {
        DisplayMetrics dm = resources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
    }

    public DisplayMetrics getDisplayMetrics() {
        return resources().getDisplayMetrics();
    }

    public int dip2px(int dp) {
        return dip2px((float) dp);
    }

    public int dip2px(float dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    public float getDensity() {
        return getDisplayMetrics().density;
    }

    /** The app window's size: the display less the system bars (the display size here). */
    public int getWindowWidthPixels() {
        return getDisplayMetrics().widthPixels;
    }

    public int getWindowHeightPixels() {
        return getDisplayMetrics().heightPixels;
    }

    public int percentHeight(float percent) {
        return (int) (heightPixels * percent);
    }

    public static int getStatusBarHeight() {
        Resources res = resources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isInDarkMode() {
        int mode = resources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
