// Stand-in for the app's SDK: URL filter that swallows URLs of a given scheme.
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

public class SchemeDoNothingClient extends CommonWebViewClient {
    @Override
    protected LoadValue handle(WebView view, String url) {
        return LoadValue.TRUE;
    }
}
