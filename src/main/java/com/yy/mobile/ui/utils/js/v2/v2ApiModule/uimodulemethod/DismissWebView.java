/*
 * Registers ui.dismissWebView, which posts an onDismissWebDialog event carrying the raw JSON
 * parameter on the default RxBus. Closing the web dialog is left to whatever receives that event.
 * The callback receives the default result's JSON without the single quotes used elsewhere.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDismissWebDialog_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 关闭开播web
 */

public class DismissWebView {

    private static final String TAG = "DismissWebView";
    private static final String description = "关闭开播web";

    @JsMethod(module = "ui", methodName = "dismissWebView",
             description = description)
    public String dismissWebView ( @Param(type = ParamType.CONTEXT) Context context,
                                 @Param(type = ParamType.JSON_PARAM) String param,
                                 @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();

        MLog.info(TAG, "dismissWebView");
        // param is passed on unparsed, so a null or malformed string is posted as it is rather
        // than rejected here.
        RxBus.getDefault().post(new IMobileLiveClient_onDismissWebDialog_EventArgs(param));

        if (callback != null) {
            // Unlike most calls here, the callback string is not wrapped in single quotes.
            callback.invokeCallback(com.yy.mobile.util.json.JsonParser.toJson(resultData));
        }
        return JsonParser.toJson(resultData);
    }

}
