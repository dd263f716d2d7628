/*
 * Implements the "ui" showProgressWindow JS call. It passes the parsed JSON argument to the UI
 * delegate's delegateProgress, then reports a ResultData to the callback and as the return value.
 * A missing delegate is reported with the default code. A parse or delegate failure is logged and
 * reported with code -1.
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

/**
 * show  progress loading
 */
public class ShowProgressWindow {
    private static final String TAG = "ShowProgressWindow";
    private static final String description = "\u3010\u4e00\u4ef6\u3011\u663e\u793aloading\u52a8\u753b";

    @JsMethod(module = "ui", methodName = "showProgressWindow", description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String jsonParam,
            @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback jsCallback
    ) {
        ResultData resultData = new ResultData();
        UIDelegate uiDelegate = null;
        if (uiJsParam != null) {
            uiDelegate = uiJsParam.getMUiDelegate();
        }
        try {
            // Parsing happens only inside the delegate check, so without a delegate even malformed
            // JSON yields the default result.
            if (uiDelegate != null) {
                JSONObject pramObj = new JSONObject(jsonParam);
                uiDelegate.delegateProgress(pramObj);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
            resultData.code = -1;
        }
        // 统一回调
        if (jsCallback != null) {
            // The callback gets the JSON without surrounding quotes, unlike the quoted form
            // ShowLoginDialog sends.
            jsCallback.invokeCallback(JsonParser.toJson(resultData));
        }
        return JsonParser.toJson(resultData);
    }

}
