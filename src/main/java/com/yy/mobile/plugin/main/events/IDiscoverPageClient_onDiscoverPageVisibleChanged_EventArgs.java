/*
 * Immutable event that carries one boolean visibility flag. It is fixed at construction and read
 * through getVisible, not an isVisible-style getter.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IDiscoverPageClient.onDiscoverPageVisibleChanged}. */
public class IDiscoverPageClient_onDiscoverPageVisibleChanged_EventArgs {
    private final boolean visible;

    public IDiscoverPageClient_onDiscoverPageVisibleChanged_EventArgs(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }
}
