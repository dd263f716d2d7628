// Stand-in for the app's SDK: one tab of the host's home screen (id, alias, page fragment and its arguments).
package com.yy.mobile.plugin.homeapi.tab;

import android.os.Bundle;
import android.text.TextUtils;

import com.yy.mobile.ui.home.ITabId;

public class HomeTabInfo {
    private final ITabId tabId;
    private final String alias;
    private final String fragmentName;
    private final Bundle bundle;
    private String title;
    private boolean selected;

    public HomeTabInfo(ITabId tabId, String alias, String fragmentName, Bundle bundle) {
        this.tabId = tabId;
        this.title = alias;
        this.alias = alias;
        this.fragmentName = fragmentName;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public ITabId getTabId() {
        return tabId;
    }

    public String getAlias() {
        return alias;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** Text of the tab. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Whether the tab is the one shown first. */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTabInfo)) {
            return false;
        }
        HomeTabInfo other = (HomeTabInfo) o;
        return tabId == other.tabId && TextUtils.equals(alias, other.alias)
                && TextUtils.equals(fragmentName, other.fragmentName);
    }

    @Override
    public int hashCode() {
        return (tabId == null ? 0 : tabId.hashCode()) * 31 + (alias == null ? 0 : alias.hashCode());
    }
}
