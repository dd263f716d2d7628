/*
 * Immutable payload holding a tag plus the nav and sub-nav items of the home tab page that came
 * up, all fixed in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

/** Posted when a home tab page (nav item and sub-nav item) comes up. */
public class HomeTabChangedEventArgs {
    private final String tag;
    private final LiveNavInfo navInfo;
    private final SubLiveNavItem subNavInfo;

    /**
     * Nothing is checked, so whatever the poster passes, null included, reaches subscribers as it
     * is.
     */
    public HomeTabChangedEventArgs(String tag, LiveNavInfo navInfo, SubLiveNavItem subNavInfo) {
        this.tag = tag;
        this.navInfo = navInfo;
        this.subNavInfo = subNavInfo;
    }

    public String getTag() {
        return tag;
    }

    public LiveNavInfo getNavInfo() {
        return navInfo;
    }

    public SubLiveNavItem getSubNavInfo() {
        return subNavInfo;
    }
}
