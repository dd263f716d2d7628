/*
 * Carries a close-window request: a params string, a JS callback and an int hash code of a web
 * view fragment. The int is the only link to a fragment, because this class holds no reference to
 * the fragment itself, so a receiver has to match it against its own fragments.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/** Bus event for {@code IWebViewClient.closeActWindow}. */
public class IWebViewClient_closeActWindow_EventArgs {
    private final String params;
    private final IApiModule.IJSCallback callback;
    private final int webViewFragmentHashCode;

    public IWebViewClient_closeActWindow_EventArgs(
            String params,
            IApiModule.IJSCallback callback,
            int webViewFragmentHashCode) {
        this.params = params;
        this.callback = callback;
        this.webViewFragmentHashCode = webViewFragmentHashCode;
    }

    public String getParams() {
        return params;
    }

    public IApiModule.IJSCallback getCallback() {
        return callback;
    }

    public int getWebViewFragmentHashCode() {
        return webViewFragmentHashCode;
    }
}
