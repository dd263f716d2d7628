/*
 * Has the same two fields as the PX variant, a params string and a JS callback, so only the class
 * type separates the two requests. Neither field is checked, and both are returned as given.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/** Bus event for {@code IWebViewClient.addNewWebLayout}. */
public class IWebViewClient_addNewWebLayout_EventArgs {
    private final String params;
    private final IApiModule.IJSCallback callback;

    public IWebViewClient_addNewWebLayout_EventArgs(
            String params,
            IApiModule.IJSCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    public String getParams() {
        return params;
    }

    public IApiModule.IJSCallback getCallback() {
        return callback;
    }
}
