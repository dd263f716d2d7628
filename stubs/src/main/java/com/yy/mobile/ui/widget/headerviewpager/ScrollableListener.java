// Stand-in for the app's SDK: a page of a header view pager exposes its scrolling view.
package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;

public interface ScrollableListener<T extends View> {
    ViewDelegate<T> getViewDelegate();

    T getDelegateView();
}
