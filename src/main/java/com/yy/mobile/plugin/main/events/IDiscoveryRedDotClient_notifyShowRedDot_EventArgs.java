/*
 * Immutable event that carries one boolean named showRed. It is set once in the constructor and
 * exposed through getShowRed.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IDiscoveryRedDotClient.notifyShowRedDot}. */
public class IDiscoveryRedDotClient_notifyShowRedDot_EventArgs {
    private final boolean showRed;

    public IDiscoveryRedDotClient_notifyShowRedDot_EventArgs(boolean showRed) {
        this.showRed = showRed;
    }

    public boolean getShowRed() {
        return showRed;
    }
}
