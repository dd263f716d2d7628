// Stand-in for SmartRefreshLayout 1.x: the layout's state.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only three states here, unlike the library, which also has pull, release and finish states.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
