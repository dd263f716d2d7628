/*
 * Answers ui.isUsingAsynWebView with a fixed "0", both through the callback and as the return
 * value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

/**
 * Description: 询问当前的WebView是否是WKWebView；
 */
public class IsUsingAsynWebView {

    private static final String description = "询问当前的WebView是否是WKWebView";
    @JsMethod(module = "ui", methodName = "isUsingAsynWebView", description = description)
    public String invoke(@Param(type = ParamType.JS_PARAM) UiJsParam jsParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info("uimodule", "isUsingAsynWebView");

        // Besides answering, the call asks the page's UI delegate to close its web dialog whenever
        // both the parameter and the delegate are present; the "0" answer does not depend on this.
        if (jsParam != null && jsParam.getMUiDelegate() != null) {
            jsParam.getMUiDelegate().delegateCloseWebDialog();
        }

        if (callback != null) {
            callback.invokeCallback("0");
        }
        return "0";
    }

}
