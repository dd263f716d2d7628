// Stand-in for the app's SDK: ViewDelegate of a ScrollView page.
package com.yy.mobile.ui.widget.headerviewpager;

import android.widget.ScrollView;

public class ScrollViewDelegate implements ViewDelegate<ScrollView> {
    @Override
    public boolean isViewAtTop(ScrollView view) {
        return view == null || view.getScrollY() <= 0;
    }
}
