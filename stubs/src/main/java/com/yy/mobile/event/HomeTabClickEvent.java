// Stand-in for the app's SDK: bus event of a home tab click; the last one made is kept as the current tab.
package com.yy.mobile.event;

import com.yy.mobile.plugin.homeapi.tab.HomeTabInfo;

public class HomeTabClickEvent {
    private static volatile HomeTabClickEvent sCurrent;
    private final HomeTabInfo info;

    public HomeTabClickEvent(HomeTabInfo info) {
        this.info = info;
        sCurrent = this;
    }

    /** The last tab click, or null before any. */
    public static HomeTabClickEvent getCurrent() {
        return sCurrent;
    }

    public HomeTabInfo getInfo() {
        return info;
    }
}
