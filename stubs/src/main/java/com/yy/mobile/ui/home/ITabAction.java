// Stand-in for the host's home-page API: a tab page that reacts when its tab is tapped twice.
package com.yy.mobile.ui.home;

public interface ITabAction {

    void onTabDoubleClick();
}
