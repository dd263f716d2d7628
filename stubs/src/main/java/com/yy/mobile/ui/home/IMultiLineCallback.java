// Stand-in for the host's home-page API: what a multi-line live list view calls back on its page to load pages.
package com.yy.mobile.ui.home;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public interface IMultiLineCallback {

    void requestFirstPage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, String pageId, int loadType, int pageIndex);

    void requestMorePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int moduleId, int page, int index, String pageId);
}
