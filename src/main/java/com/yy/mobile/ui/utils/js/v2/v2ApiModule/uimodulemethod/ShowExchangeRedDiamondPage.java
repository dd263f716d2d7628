/*
 * Handles the "ui" module's showExchangeRedDiamondPage JS call. It only logs the call, then
 * answers with a default ResultData, both through the callback and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class ShowExchangeRedDiamondPage {

    private static final String description = "未知";

    @JsMethod(module = "ui",methodName = "showExchangeRedDiamondPage",description = description)
    public String invoke(
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback jsCallback){
        // The verbose message is built and logged only when the current log level would not filter
        // it out.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("morgan", "invoke showExchangeRedDiamondPage");
        }
        ResultData  resultData = new ResultData();
        if (jsCallback != null) {
            // The callback receives the JSON wrapped in single quotes, while the return value is
            // the bare JSON.
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);
    }
}
