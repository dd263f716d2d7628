// Stand-in for the app's SDK: a page of the personal page's header view pager.
package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;

public interface ScrollablePersonPageListener<T extends View> extends ScrollableListener<T> {
}
