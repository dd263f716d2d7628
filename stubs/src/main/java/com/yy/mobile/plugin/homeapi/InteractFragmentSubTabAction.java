// Stand-in for the app's SDK: store action asking the host for the sub-tabs of a home tab.
package com.yy.mobile.plugin.homeapi;

import android.content.Context;

import com.yy.mobile.model.Action;
import com.yy.mobile.plugin.homeapi.tab.HomeTabInfo;
import com.yy.mobile.ui.home.ITabId;

import java.util.List;

public class InteractFragmentSubTabAction implements Action<List<HomeTabInfo>> {
    private final Context context;
    private final ITabId[] tabIds;
    private final ITabId parentTabId;

    public InteractFragmentSubTabAction(Context context, ITabId[] tabIds, ITabId parentTabId) {
        this.context = context;
        this.tabIds = tabIds;
        this.parentTabId = parentTabId;
    }

    public Context getContext() {
        return context;
    }

    public ITabId[] getTabIds() {
        return tabIds;
    }

    public ITabId getParentTabId() {
        return parentTabId;
    }
}
