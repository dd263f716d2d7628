/*
 * Immutable event that pairs a String tab alias with a boolean show flag. Both are fixed at
 * construction, and the alias is not checked for null or empty text.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IDiscoveryRedDotClient.notifyTabRedDot}. */
public class IDiscoveryRedDotClient_notifyTabRedDot_EventArgs {
    private final String tabAlias;
    private final boolean isShow;

    public IDiscoveryRedDotClient_notifyTabRedDot_EventArgs(String tabAlias, boolean isShow) {
        this.tabAlias = tabAlias;
        this.isShow = isShow;
    }

    public String getTabAlias() {
        return tabAlias;
    }

    public boolean getIsShow() {
        return isShow;
    }
}
