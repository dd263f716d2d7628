// Stand-in for the app's SDK: bus event that a home navigation page and its sub-navigation were created.
package com.yy.mobile.event;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public class LivingSubNavCreatedEventArgs {
    private final LiveNavInfo navInfo;
    private final SubLiveNavItem subNavInfo;

    public LivingSubNavCreatedEventArgs(LiveNavInfo navInfo, SubLiveNavItem subNavInfo) {
        this.navInfo = navInfo;
        this.subNavInfo = subNavInfo;
    }

    public LiveNavInfo getNavInfo() {
        return navInfo;
    }

    public SubLiveNavItem getSubNavInfo() {
        return subNavInfo;
    }
}
