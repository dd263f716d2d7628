// Stand-in for the app's SDK: ViewDelegate of a list or grid page.
package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;
import android.widget.AbsListView;

public class AbsListViewDelegate implements ViewDelegate<AbsListView> {
    @Override
    public boolean isViewAtTop(AbsListView view) {
        if (view == null || view.getCount() == 0) {
            return true;
        }
        View first = view.getChildAt(0);
        return view.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= view.getPaddingTop();
    }
}
