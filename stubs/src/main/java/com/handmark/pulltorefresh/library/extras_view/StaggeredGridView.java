// Stand-in for the pull-to-refresh extras' StaggeredGridView: a ListView (one column, so the column is the list's
// content width) with header/footer views and item clicks.
package com.handmark.pulltorefresh.library.extras_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class StaggeredGridView extends ListView {
    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColumnWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }
}
