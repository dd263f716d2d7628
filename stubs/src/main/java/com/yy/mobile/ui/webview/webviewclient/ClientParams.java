// Stand-in for the app's SDK: which URL filters (CommonWebViewClient.ClientType ids) apply to which scheme.
package com.yy.mobile.ui.webview.webviewclient;

public class ClientParams {
    public String scheme;
    public int[] filterIdList;
}
