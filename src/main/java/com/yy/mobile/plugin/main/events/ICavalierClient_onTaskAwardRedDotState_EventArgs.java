/*
 * Immutable payload carrying one isShow flag, which getIsShow returns unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ICavalierClient.onTaskAwardRedDotState}. */
public class ICavalierClient_onTaskAwardRedDotState_EventArgs {
    private final boolean isShow;

    public ICavalierClient_onTaskAwardRedDotState_EventArgs(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsShow() {
        return isShow;
    }
}
