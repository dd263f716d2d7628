/*
 * Carries one boolean, isOpenDisco, set once in the constructor; getIsOpenDisco returns it
 * unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IWebViewClient.showDiscoComponent}. */
public class IWebViewClient_showDiscoComponent_EventArgs {
    private final boolean isOpenDisco;

    public IWebViewClient_showDiscoComponent_EventArgs(boolean isOpenDisco) {
        this.isOpenDisco = isOpenDisco;
    }

    public boolean getIsOpenDisco() {
        return isOpenDisco;
    }
}
