/*
 * Forwards the page's parsed JSON argument to the web view's UI delegate, which shows the login
 * dialog. It then reports a ResultData both to the JS callback and as the return value. Any
 * failure while parsing or delegating is logged and sets the result code to -1. If there is no
 * delegate, nothing is shown, but the default result is still reported.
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

import org.json.JSONObject;

/**
 * 显示登录对话框
 * call h5 UiModule's showLoginDialog js api on android side.
 * UiModule's showLoginDialog js api return result to call js's callback.
 */
public class ShowLoginDialog {
    private static final String TAG = "ShowLoginDialog";
    private static final String description = "\u663e\u793a\u767b\u5f55\u6846";

    @JsMethod(module = "ui", methodName = "showLoginDialog", description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String jsonParam,
            @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback jsCallback
    ) {
        ResultData resultData = new ResultData();
        try {
            // The JSON is parsed only when a delegate exists. A malformed jsonParam without a
            // delegate therefore leaves the code at its default instead of -1.
            if (uiJsParam != null && uiJsParam.getMUiDelegate() != null) {
                JSONObject pramObj = new JSONObject(jsonParam);
                uiJsParam.getMUiDelegate().delegateLoginDialog(pramObj);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
            resultData.code = -1;
        }
        if(jsCallback != null){
            // Single quotes wrap the JSON only for the callback; the return value is unquoted.
            jsCallback.invokeCallback("\'"+JsonParser.toJson(resultData)+"\'");
        }
        return JsonParser.toJson(resultData);
    }
}
