/*
 * Carries the list of url strings produced when an upload ends; the caller's own list object is
 * kept as is.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;

/** Bus event for {@code IWebViewClient.onUploadEnd}. */
public class IWebViewClient_onUploadEnd_EventArgs {
    private final List<String> urls;

    public IWebViewClient_onUploadEnd_EventArgs(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getUrls() {
        return urls;
    }
}
