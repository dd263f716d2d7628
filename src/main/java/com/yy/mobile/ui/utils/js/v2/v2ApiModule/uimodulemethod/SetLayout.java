/*
 * Forwards "ui.setLayout" to whatever RxBus subscriber handles
 * IWebViewClient_addNewWebLayout_EventArgs, passing the raw JSON argument and the JS callback
 * unchanged. Nothing is parsed here, and the default ResultData is returned at once. The result
 * only means the event was posted; any real reply comes from the subscriber through the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_addNewWebLayout_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetLayout {

    private static final String description = "活动条设置frame";

    @JsMethod(module = "ui", methodName = "setLayout", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String params,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose("hsj", "invoke setLayout");

        ResultData resultData = new ResultData();
        // Posting is the whole job; the callback rides inside the event so the subscriber can
        // answer the page later.
        RxBus.getDefault().post(new IWebViewClient_addNewWebLayout_EventArgs(params, callback));
        return JsonParser.toJson(resultData);
    }
}
