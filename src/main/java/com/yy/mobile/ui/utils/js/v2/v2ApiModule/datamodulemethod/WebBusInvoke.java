/*
 * Sends a page message over the web bus. With both "webid" and "method", the message goes to one
 * component through invokeToWeb, which receives the whole JSON object and the JS callback. With
 * only "method", it is broadcast with just the "params" sub-object. This method answers the
 * callback and returns JSON only when the result is not YYWebNotificationSucceed; on success it
 * returns an empty string.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.webbus.IWebBusCore;
import com.yymobile.core.webbus.WebComponentProxy;

import org.json.JSONObject;

public class WebBusInvoke {


    private static final String TAG = "WebBusInvoke";
    private static final String description = "发送消息";


    @JsMethod(module = "data", methodName = "webBusInvoke", description = description)
    public String webBusInvoke(
            @Param(type = ParamType.JSON_PARAM) String params,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback mJSCallback){

        MLog.info(TAG,"params:" + params);

        //默认状态
        ResultData resultData = new ResultData();
        // Starting at -1 makes every path that never reaches the core, such as a missing "method"
        // or a parse error, report failure.
        resultData.code = -1;

        try {
            JSONObject obj = new JSONObject(params);

            if (obj.has("webid") && obj.has("method") && ICoreManagerBase.getCore(IWebBusCore.class) != null) {
                resultData.code = ICoreManagerBase.getCore(IWebBusCore.class).invokeToWeb(obj.optString("webid"), obj.optString("method"), obj,
                        mJSCallback);
            } else if(obj.has("method")){
                resultData.code = ICoreManagerBase.getCore(IWebBusCore.class).invokeBroadcastToWeb(obj.optString("method"), obj.optJSONObject("params"));
            }


        } catch (Throwable e) {
            MLog.error(TAG,"error=" + e);
        }
        // For example, input without "method" keeps code -1, so the callback gets the quoted JSON
        // and the same JSON is returned. After a successful broadcast, no callback is invoked here
        // at all.
        if (resultData.code != WebComponentProxy.YYWebNotificationSucceed) {
            final String ret = JsonParser.toJson(resultData);
            if(mJSCallback != null){
                mJSCallback.invokeCallback("'" + ret + "'");
            }
            return ret;
        } else {
            return "";
        }

    }
}
