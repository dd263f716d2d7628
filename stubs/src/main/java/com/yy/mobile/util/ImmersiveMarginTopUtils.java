// Stand-in for the app's SDK: moves a tab page's content below the tab bar and status bar.
package com.yy.mobile.util;

import android.view.View;
import android.view.ViewGroup;

public class ImmersiveMarginTopUtils {
    /** Sets the view's top margin to the tab height (dp) plus the status bar; the second height is the immersive one. */
    public static void handleTabMarginTop(View root, int tabHeightDp, int immersiveTabHeightDp) {
        if (root == null || !(root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        lp.topMargin = DimenConverter.dip2px(root.getContext(), immersiveTabHeightDp) + ScreenUtil.getStatusBarHeight();
        root.setLayoutParams(lp);
    }
}
