/*
 * Carries a single JSON string; unlike the openActWindow event, it has no callback field at all.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IWebViewClient.openLowLayoutActWindow}. */
public class IWebViewClient_openLowLayoutActWindow_EventArgs {
    private final String json;

    public IWebViewClient_openLowLayoutActWindow_EventArgs(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
