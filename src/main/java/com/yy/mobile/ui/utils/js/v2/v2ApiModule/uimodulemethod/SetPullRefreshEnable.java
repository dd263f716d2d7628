/*
 * Switches pull-to-refresh on or off through the page's UI delegate, using the "isRefresh" flag
 * from the JSON argument. The same ResultData, code -1 on a caught failure and default otherwise,
 * goes to the callback wrapped in single quotes and is also returned. An empty argument, or a
 * missing parameter or delegate, changes nothing but still reports the default result.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class SetPullRefreshEnable {

    private static final String TAG = "SetPullRefreshEnable";
    private static final String description = "设置下拉刷新";

    @JsMethod(module = "ui", methodName = "setPullRefreshEnable", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        MLog.info(TAG, "shobal setPullRefreshEnable");
        ResultData resultData = new ResultData();
        try {
            // With an empty argument the refresh state is left as it was, yet the page still gets
            // the default result.
            if (!FP.empty(jsonParam)) {
                JSONObject info = new JSONObject(jsonParam);
                if (uiJsParam != null && uiJsParam.getMUiDelegate() != null) {
                    // A missing "isRefresh" reads as false, so {"isRefresh":true} enables
                    // pull-to-refresh while {} disables it.
                    uiJsParam.getMUiDelegate().delegateRefreshEable(info.optBoolean("isRefresh"));
                }
            }
        } catch (Throwable e) {
            // Malformed JSON and any throwable from the delegate both end here, setting code -1
            // for the callback and for the return value.
            MLog.error(TAG, "stop invoke setPullRefreshEnable,invalid context.");
            resultData.code = -1;
        }

        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        return JsonParser.toJson(resultData);
    }

}
