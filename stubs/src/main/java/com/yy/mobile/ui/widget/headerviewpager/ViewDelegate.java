// Stand-in for the app's SDK: tells a header view pager whether a page's scrolling view is at its top.
package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;

public interface ViewDelegate<T extends View> {
    boolean isViewAtTop(T view);
}
