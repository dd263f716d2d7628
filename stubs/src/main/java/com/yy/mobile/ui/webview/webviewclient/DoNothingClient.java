// Stand-in for the app's SDK: URL filter that swallows URLs of a given host.
package com.yy.mobile.ui.webview.webviewclient;

import android.net.Uri;
import android.webkit.WebView;

public class DoNothingClient extends CommonWebViewClient {
    @Override
    protected boolean matches(String url) {
        if (mParams == null || mParams.scheme == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(mParams.scheme);
    }

    @Override
    protected LoadValue handle(WebView view, String url) {
        return LoadValue.TRUE;
    }
}
