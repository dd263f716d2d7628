// Stand-in for the app's SDK: URL filter that opens URLs of a given scheme in the app that handles them.
package com.yy.mobile.ui.webview.webviewclient;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class PullAppClient extends CommonWebViewClient {
    @Override
    protected LoadValue handle(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return LoadValue.NONE;
        }
        return LoadValue.TRUE;
    }
}
