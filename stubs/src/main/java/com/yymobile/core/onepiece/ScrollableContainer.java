// Stand-in for the app's cores: ScrollableContainer, a page part whose scrolling view an outer scroller must know.
package com.yymobile.core.onepiece;

import android.view.View;

public interface ScrollableContainer {
    View getScrollableView();
}
