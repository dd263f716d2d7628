// Stand-in for the app's SDK: bus event asking the web activity to finish.
package com.yy.mobile.event.webview;

public class IWebViewClient_requestFinishActivity_EventArgs {
}
