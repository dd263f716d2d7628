/*
 * Handles ui.isClientSupportAsynWebView: it always answers 1, and as a side effect it closes the
 * web dialog through the UiDelegate when both the param and its delegate are present.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * 询问App是否所有接口都支持异步回调，同时关闭web弹窗
 * js调用请使用如下方法：
 * yyjs.ui.isClientSupportAsynWebView().then(function callback(options) {
 * console.info(options);(1：支持)
 * }, function error(code, reason) {})
 */

public class IsClientSupportAsynWebView {
    @JsMethod(module = "ui", methodName = "isClientSupportAsynWebView", description = "询问App是否所有接口都支持异步回调")
    public String invoke(@Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {

        ResultData resultData = new ResultData();
        MLog.info("uimodule", "isClientSupportAsynWebView");
        // Both null checks let the call succeed from pages without a delegate; the dialog is then
        // simply not closed.
        if (uiJsParam != null) {
            if (uiJsParam.getMUiDelegate() != null) {
                uiJsParam.getMUiDelegate().delegateCloseWebDialog();
            }
        }

        if (iJSCallback != null) {
            // The number 1 is sent as bare JSON, without the single quotes that other methods add.
            iJSCallback.invokeCallback(JsonParser.toJson(1));
        }

        return JsonParser.toJson(1);
    }

    private static final String description = "询问App是否所有接口都支持异步回调";
}
