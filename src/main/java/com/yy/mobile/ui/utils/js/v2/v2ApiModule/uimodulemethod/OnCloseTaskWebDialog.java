/*
 * Handles ui.onCloseTaskWebDialog by posting an event on RxBus for a subscriber to close the task
 * web dialog, then reporting an unmodified ResultData.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onCloseTaskWebDialog_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * Description：关闭周活跃任务webView
 */
public class OnCloseTaskWebDialog {

    private static final String description = "关闭周活跃任务webView";

    @JsMethod(module = "ui", methodName = "onCloseTaskWebDialog", description = description)
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The event is posted before the callback runs, and this post is not wrapped in a try. An
        // exception from it therefore propagates to the caller, and no callback is sent.
        RxBus.getDefault().post(new IWebViewClient_onCloseTaskWebDialog_EventArgs());
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
