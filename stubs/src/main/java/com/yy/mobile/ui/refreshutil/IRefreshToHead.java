// Stand-in for the app's SDK: a page that scrolls back to the top and refreshes when its title is tapped.
package com.yy.mobile.ui.refreshutil;

public interface IRefreshToHead {
    void refreshData();
}
