/*
 * Extends the page UI delegate with an alert dialog that reports through a ChannelModule callback,
 * webview settings given as JSON, and invokeFromWebPage, which UiModule uses to pass listed JS
 * method names to the page.
 */
package com.yy.mobile.ui.utils.js.delegate;

import android.content.Context;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ChannelModule;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import org.json.JSONObject;

public interface UIDelegateExtend extends UIDelegate {
    void showAlertDialog(String title, String hint, String okStr, String cancelStr, ChannelModule.IAlertDialogCallBack iAlertCallBack);

    void setWebViewSettings(JSONObject params);

    String invokeFromWebPage(String module, String method, String param, IApiModule.IJSCallback callback, Context activity);
}
