// Stand-in for the app's SDK: a plain web view tells its owner about page and chrome events.
package com.yy.mobile.ui.webview.purewebview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface IAppearanceCallback {
    void onReceivedTitle(WebView view, String title);

    void doOpenFileChooser(ValueCallback<Uri> uploadFile);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void shouldOverrideUrlLoading(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onPageStarted(WebView view, String url, Bitmap favIcon);

    void onPageFinished(WebView view, String url);

    void changeHeight(int height);
}
