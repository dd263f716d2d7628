/*
 * Carries one int type for a refresh request, fixed in the constructor and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IWebViewClient.onRefreshTaskSystem}. */
public class IWebViewClient_onRefreshTaskSystem_EventArgs {
    private final int type;

    public IWebViewClient_onRefreshTaskSystem_EventArgs(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
