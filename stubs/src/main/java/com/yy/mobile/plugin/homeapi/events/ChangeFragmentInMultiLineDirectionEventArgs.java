// Stand-in for the app's SDK: bus event asking a multi-line (live list) page to show or hide a fragment.
package com.yy.mobile.plugin.homeapi.events;

import androidx.fragment.app.Fragment;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public class ChangeFragmentInMultiLineDirectionEventArgs {
    private final LiveNavInfo navInfo;
    private final SubLiveNavItem subNavItem;
    private final Fragment fragment;
    private final int containerId;
    private final int priority;
    private final boolean isAdd;
    private final String pageTag;

    public ChangeFragmentInMultiLineDirectionEventArgs(LiveNavInfo navInfo, SubLiveNavItem subNavItem, Fragment fragment,
                                                       int containerId, int priority, boolean isAdd, String pageTag) {
        this.navInfo = navInfo;
        this.subNavItem = subNavItem;
        this.fragment = fragment;
        this.containerId = containerId;
        this.priority = priority;
        this.isAdd = isAdd;
        this.pageTag = pageTag;
    }

    public LiveNavInfo getNavInfo() { return navInfo; }
    public SubLiveNavItem getSubNavItem() { return subNavItem; }
    public Fragment getFragment() { return fragment; }
    public int getContainerId() { return containerId; }
    public int getPriority() { return priority; }
    public boolean isAdd() { return isAdd; }
    public String getPageTag() { return pageTag; }
}
