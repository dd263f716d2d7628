// Stand-in for the app's SDK: sets an activity's content so that it keeps clear of the status bar when asked.
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class FixRootViewUtil {

    /** Sets the layout as the activity's content; with fitsSystemWindows its root keeps clear of the bars. */
    public static void setContentView(Activity activity, int layoutRes, boolean fitsSystemWindows) {
        activity.setContentView(layoutRes);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitsSystemWindows);
            root.requestApplyInsets();
        }
    }
}
