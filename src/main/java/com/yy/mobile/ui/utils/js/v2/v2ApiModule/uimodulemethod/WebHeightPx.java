/*
 * Passes the parsed JSON parameter to the UIDelegate carried by the JS parameter object, which
 * applies the WebView height. If jsApiParam or its delegate is null, nothing is applied and the
 * code is left unchanged. Any exception from parsing or from the delegate sets the code to -1. The
 * result goes to the callback wrapped in single quotes and is returned as plain JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class WebHeightPx {
    private static final String TAG = "WebHeightPx";
    private static final String description = "设置WebView高度";

    @JsMethod(module = "ui", methodName = "webHeightPx", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.JS_PARAM) UiJsParam jsApiParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "shobal webHeightPx");
        }

        UIDelegate uiDelegate = null;
        ResultData resultData = new ResultData();
        try {
            // With no delegate the call is silently skipped, and the caller sees the same result
            // as on success.
            uiDelegate = jsApiParam != null ? jsApiParam.getMUiDelegate() : null;
            if (uiDelegate != null) {
                // A JSONException from a malformed parameter, or any exception thrown inside
                // delegateSetWebHeight, ends in the catch with code -1.
                JSONObject pramObj = new JSONObject(param);
                uiDelegate.delegateSetWebHeight(pramObj);
            }
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke popViewController,invalid context.");
            resultData.code = -1;
        }
        String domAPiResult = "'" + JsonParser.toJson(resultData) + "'";
        if (callback != null) {
            callback.invokeCallback(domAPiResult);
        }
        return JsonParser.toJson(resultData);
    }
}
