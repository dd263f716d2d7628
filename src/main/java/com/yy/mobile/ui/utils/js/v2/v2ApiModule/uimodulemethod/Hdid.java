/*
 * Returns the statistics device id held by IHiidoStatisticCore to the web page as JSON. The
 * callback receives it wrapped in single quotes, and the same JSON is returned without quotes.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class Hdid {
    @JsMethod(module = "ui", methodName = "hdid", description = "获取hdid")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {
        // The value is passed on to JsonParser.toJson unchecked, on every call.
        String hdid = ICoreManagerBase.getCore(IHiidoStatisticCore.class).getHdid();

        if(iJSCallback != null){
            iJSCallback.invokeCallback("'" + JsonParser.toJson(hdid) + "'");
        }

        return JsonParser.toJson(hdid);
    }

    private static final String description = "获取hdid";
}
