/*
 * Unregisters the web component named by the "webid" field of the JSON argument from the web-bus
 * core, storing the core's return code in the result. That result is serialized once, then passed
 * to the optional callback wrapped in single quotes and also returned.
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

import org.json.JSONObject;

/**
 * 注销当前webview
 */
public class WebBusUnRegister {

    private static final String TAG = "WebBusUnRegister";
    private static final String description = "注销当前webview";


    @JsMethod(module = "data", methodName = "webBusUnRegister", description = description)
    public String webBusUnRegister(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback mJSCallback){
        MLog.info(TAG,"param:" + param);
        ResultData resultData = new ResultData();
        try {
            JSONObject obj = new JSONObject(param);
            // A missing "webid", or a missing web-bus core, skips the call and leaves the default
            // code.
            if(obj.has("webid")){
                if (ICoreManagerBase.getCore(IWebBusCore.class) != null) {
                    resultData.code = ICoreManagerBase.getCore(IWebBusCore.class).unRegisterWebComponent(obj.optString("webid"));
                }
            }
        } catch (Throwable e) {
            // A parse failure is only logged, so the caller receives the default code.
            MLog.error(TAG,"error=" + e);
        }

        // A single serialization keeps the callback payload and the return value identical.
        final String ret = JsonParser.toJson(resultData);
        if(mJSCallback != null){
            mJSCallback.invokeCallback("'" + ret + "'");
        }
        return ret;
    }
}
