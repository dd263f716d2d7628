/*
 * Handles ui.onRefreshTaskSystem by reading an integer "type" from the JSON argument. It posts
 * that value on the default RxBus as an IWebViewClient_onRefreshTaskSystem_EventArgs for
 * subscribers to act on.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onRefreshTaskSystem_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class OnRefreshTaskSystem {
    private static final String TAG = "OnRefreshTaskSystem";
    private static final String description = "设置导航栏标题";

    @JsMethod(
            module = "ui", methodName = "onRefreshTaskSystem",
            description = description
    )
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                              @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // optInt yields 0 when "type" is missing or not numeric, so {} still posts an event
            // with type 0.
            int type = jsonObject.optInt("type");
            RxBus.getDefault().post(new IWebViewClient_onRefreshTaskSystem_EventArgs(type));
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        //2、call js callback with return json data
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
