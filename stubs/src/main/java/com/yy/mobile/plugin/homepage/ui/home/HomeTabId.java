// Stand-in for the app's SDK: ids of the host's home tabs (route path and page fragment).
package com.yy.mobile.plugin.homepage.ui.home;

import androidx.fragment.app.Fragment;

import com.yy.mobile.plugin.homeapi.tab.TabIds;
import com.yy.mobile.ui.home.ITabId;

public enum HomeTabId implements ITabId {
    DISCOVER("/Discovery/Home", "com.yy.mobile.ui.interact.InteractFragment");

    private final String id;
    private final String fragmentClassName;

    HomeTabId(String id, String fragmentClassName) {
        this.id = id;
        this.fragmentClassName = fragmentClassName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Class<? extends Fragment> getFragment() {
        return TabIds.fragmentClass(fragmentClassName);
    }
}
