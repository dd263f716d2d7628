/*
 * Forwards "ui.setLayoutPX" to whatever RxBus subscriber handles
 * IWebViewClient_addNewWebLayoutPX_EventArgs, passing the raw JSON argument and the JS callback
 * unchanged. It differs from SetLayout only in the event type posted. The returned default
 * ResultData only means the event was posted; any real reply comes from the subscriber through the
 * callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_addNewWebLayoutPX_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetLayoutPX {

    private static final String description = "活动条设置frame";

    @JsMethod(module = "ui", methodName = "setLayoutPX", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String params,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The verbose line carries the same "hsj" tag and "invoke setLayout" text as SetLayout, so
        // verbose logs look the same for both calls.
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose("hsj", "invoke setLayout");

        ResultData resultData = new ResultData();
        // The subscriber, not this method, decides how the parameters are read.
        RxBus.getDefault().post(new IWebViewClient_addNewWebLayoutPX_EventArgs(params, callback));
        return JsonParser.toJson(resultData);
    }
}
