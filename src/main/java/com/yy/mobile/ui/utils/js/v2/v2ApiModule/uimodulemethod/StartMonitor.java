/*
 * Serves the JavaScript call ui.startMonitor by only logging the given parameters; it starts
 * nothing itself and answers with a default ResultData, both returned and, when a callback exists,
 * passed to it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class StartMonitor {

    private static final String TAG = "StartMonitor";
    private static final String description = "开始性能卡顿检测";

    @JsMethod(module = "ui", methodName = "startMonitor", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String paramData,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();

        MLog.info(TAG, paramData);
        if (callback != null) {
            // The single quotes make the JSON arrive on the JavaScript side as a string literal.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
