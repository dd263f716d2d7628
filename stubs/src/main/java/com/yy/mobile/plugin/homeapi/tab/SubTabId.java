// Stand-in for the app's SDK: ids of the sub-tabs the host's home tabs can hold (route path and page fragment).
package com.yy.mobile.plugin.homeapi.tab;

import androidx.fragment.app.Fragment;

import com.yy.mobile.ui.home.ITabId;

public enum SubTabId implements ITabId {
    MORE("/Discovery/More", "com.yy.mobile.ui.interact.InteractAppFragment");

    private final String id;
    private final String fragmentClassName;

    SubTabId(String id, String fragmentClassName) {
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
