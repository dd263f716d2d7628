/*
 * Handles ui.onExchangeSuccessToast by posting an event on RxBus and reporting an unmodified
 * ResultData. The result goes single-quoted to the callback and unquoted as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ICavalierClient_onExchangeSuccessToast_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * 显示任务体系兑换成功toast，同时跳转到直播间首页
 */
public class OnExchangeSuccessToast {

    private static final String description = "显示任务体系兑换成功toast，同时跳转到直播间首页";
    private static final String TAG = "OnExchangeSuccessToast";

    @JsMethod(module = "ui", methodName = "onExchangeSuccessToast", description = description)
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // A failure to post is only logged. The page still receives the same unchanged result,
            // so it cannot tell whether the event went out.
            RxBus.getDefault().post(new ICavalierClient_onExchangeSuccessToast_EventArgs());
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
