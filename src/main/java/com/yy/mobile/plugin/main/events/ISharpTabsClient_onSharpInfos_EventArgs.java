/*
 * Carries an untyped Object; receivers must cast the result of getInfo to whatever type the sender
 * put in.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISharpTabsClient.onSharpInfos}. */
public class ISharpTabsClient_onSharpInfos_EventArgs {
    private final Object info;

    public ISharpTabsClient_onSharpInfos_EventArgs(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
