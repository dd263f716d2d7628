// Stand-in for the app's cores: LivingCoreConstant, checks on home-page navigation tabs and item types.
package com.yymobile.core;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public class LivingCoreConstant {
    /** The nearby tab's biz (the plug-in's NearByLiveFragment uses the same). */
    public static final String NEAR_BIZ = "closeby";

    public static boolean isNearTab(LiveNavInfo navInfo, SubLiveNavItem subNavInfo) {
        return navInfo != null && NEAR_BIZ.equals(navInfo.biz);
    }

    /** Item types that open a live channel when clicked: 1, 4 and 8. */
    public static boolean isLiveType(int type) {
        return type == 1 || type == 4 || type == 8;
    }
}
