// Stand-in for the app's SDK: what every web page host offers the JS methods.
package com.yy.mobile.ui.webview.purewebview;

import android.webkit.WebView;

import com.yy.mobile.ui.webview.webviewclient.ClientParams;

public interface IWebviewCommonMethod {
    WebView getWebView();

    void addWebViweClientFilterList(ClientParams paramsObj);
}
