/*
 * Handles the page's ui.showAct call by posting an IWebViewClient_showOrHideWebByActId_EventArgs,
 * carrying the raw JSON and the JS callback, on the default RxBus, so the subscriber for that
 * event does the work.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_showOrHideWebByActId_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class ShowAct {
    private static final String TAG = "ShowAct";
    private static final String description = "显示活动条";

    @JsMethod(module = "ui", methodName = "showAct", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "invoke showAct");
        }

        ResultData resultData = new ResultData();

        // The event is posted and the default ResultData is returned at once, so the returned JSON
        // does not reflect what the subscriber later does; any reply has to come through the
        // callback carried in the event.
        RxBus.getDefault().post(new IWebViewClient_showOrHideWebByActId_EventArgs(jsonParam, callback));
        return JsonParser.toJson(resultData);
    }
}
