/*
 * Handles ui.ys_showTopWebView, the counterpart of ys_closeTopWebView. It posts an argument-free
 * IJscallMethodClient_ys_showTopWebView_EventArgs on the default RxBus and leaves showing the web
 * view to its subscribers. The result sent to the callback and returned is never modified here.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IJscallMethodClient_ys_showTopWebView_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class OnYsShowTopWebView {
    private static final String description = "显示顶层WebView";

    @JsMethod(
            module = "ui", methodName = "ys_showTopWebView",
            description = description
    )
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // This check comes first so the verbose message is written only when verbose logging is
        // on.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("jsdev", "invoke onYsShowTopWebView");
        }
        ResultData resultData = new ResultData();
        RxBus.getDefault().post(new IJscallMethodClient_ys_showTopWebView_EventArgs());

        //2、call js callback with return json data
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
