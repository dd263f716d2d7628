// Stand-in for the app's SDK: a page whose bottom view stays stuck under the pager's header.
package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;

public interface StickyViewListener {
    View getStickyBottomView();
}
