/*
 * Carries a JSON string and an optional JS callback for opening a window. The one-argument
 * constructor delegates with a null callback, so getCallback returns null for events built that
 * way, and receivers must check it before calling.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/** Bus event for {@code IWebViewClient.openActWindow}. */
public class IWebViewClient_openActWindow_EventArgs {
    private final String json;
    private final IApiModule.IJSCallback callback;

    public IWebViewClient_openActWindow_EventArgs(String json) {
        this(json, null);
    }

    public IWebViewClient_openActWindow_EventArgs(String json, IApiModule.IJSCallback callback) {
        this.json = json;
        this.callback = callback;
    }

    public String getJson() {
        return json;
    }

    public IApiModule.IJSCallback getCallback() {
        return callback;
    }
}
