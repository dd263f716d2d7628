/*
 * Carries one boolean named hidden, fixed at construction. getHidden returns it, and as a
 * primitive it is never null.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISocialCoreClient.onNotifyNearByHiddenChanged}. */
public class ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs {
    private final boolean hidden;

    public ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean getHidden() {
        return hidden;
    }
}
