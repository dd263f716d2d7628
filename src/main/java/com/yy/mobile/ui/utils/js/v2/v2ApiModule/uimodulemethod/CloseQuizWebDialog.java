/*
 * Registers ui.closeQuizWebDialog as a bridge call that performs no action. It only builds a
 * default ResultData and hands its JSON to the callback wrapped in single quotes.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * 不需要的
 */

public class CloseQuizWebDialog {

    private static final String description = "不需要的";

    @JsMethod(module = "ui", methodName = "closeQuizWebDialog",
            description = description)
    public String closeQuizWebDialog(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback
    ) {
        ResultData resultData = new ResultData();

        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        // The return value is the same JSON without the quotes used for the callback.
        return JsonParser.toJson(resultData);
    }
}
