// Stand-in for the app's SDK: a chain of URL filters a web page consults before loading a URL.
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

public abstract class CommonWebViewClient {
    public enum ClientType {
        APP(1), BROWSER(2), HOSTNOTHING(3), SCHEMENOTHING(4);

        private final int id;

        ClientType(int id) {
            this.id = id;
        }

        public static ClientType valueOf(int id) {
            for (ClientType t : values()) {
                if (t.id == id) {
                    return t;
                }
            }
            return null;
        }
    }

    /** TRUE: the URL is handled; FALSE: load it in the page; NONE: no filter decided. */
    public enum LoadValue {
        TRUE, FALSE, NONE
    }

    protected ClientParams mParams;
    private CommonWebViewClient mDecorate;

    public void setParams(ClientParams params) {
        mParams = params;
    }

    public void setDecorate(CommonWebViewClient decorate) {
        mDecorate = decorate;
    }

    public LoadValue shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && matches(url)) {
            return handle(view, url);
        }
        return mDecorate != null ? mDecorate.shouldOverrideUrlLoading(view, url) : LoadValue.NONE;
    }

    /** Whether the URL starts with the configured scheme (e.g. "myapp" or "myapp://host"). */
    protected boolean matches(String url) {
        if (mParams == null || mParams.scheme == null || mParams.scheme.isEmpty()) {
            return false;
        }
        return url.startsWith(mParams.scheme);
    }

    protected abstract LoadValue handle(WebView view, String url);
}
