// Stand-in for the app's SDK: the plain (non-fragment) web view the host can create through PureWebviewBaseApi.
package com.yy.mobile.ui.webview.purewebview;

public interface IPureWebview {
}
