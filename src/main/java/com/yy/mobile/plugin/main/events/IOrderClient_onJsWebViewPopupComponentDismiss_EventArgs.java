/*
 * Holds a tag string, fixed by the constructor and returned as given by getTag.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IOrderClient.onJsWebViewPopupComponentDismiss}. */
public class IOrderClient_onJsWebViewPopupComponentDismiss_EventArgs {
    private final String tag;

    public IOrderClient_onJsWebViewPopupComponentDismiss_EventArgs(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
