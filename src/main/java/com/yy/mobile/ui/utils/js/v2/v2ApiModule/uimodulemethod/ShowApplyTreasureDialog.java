/*
 * Implements ui.showApplyTreasureDialog by posting an apply-treasure dialog event on the RxBus for
 * subscribers to handle, then acknowledging at once with a default ResultData.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_applyTreasureDiaglog_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

public class ShowApplyTreasureDialog {
    private static final String description = "显示开通珍爱团的弹窗";

    @JsMethod(module = "ui", methodName = "showApplyTreasureDialog",description = description)
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback){
        ResultData resultData=new ResultData();
        // The reply does not wait for any subscriber, so the callback and the return value only
        // say that the event was posted. The callback gets the JSON wrapped in single quotes.
        RxBus.getDefault().post(new IWebViewClient_applyTreasureDiaglog_EventArgs());
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
