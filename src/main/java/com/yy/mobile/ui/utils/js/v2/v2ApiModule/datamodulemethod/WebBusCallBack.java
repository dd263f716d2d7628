/*
 * Lets a page report that it has finished running a web-bus callback. The "webBusContext" and
 * optional "params" fields of the JSON argument go to the web-bus core, and the core's return
 * value becomes the result code. That result is serialized once, then both passed to the optional
 * callback and returned.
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

public class WebBusCallBack {

    private static final String TAG = "WebBusCallBack";
    private static final String description = "接收方在执行回调方法时，触动调用，告知客户端方法已执行完";


    @JsMethod(module = "data", methodName = "webBusCallBack", description = description)
    public String webBusCallBack(
            @Param(type = ParamType.JSON_PARAM) String params,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback mJSCallback){

        MLog.info(TAG, "params:" + params);
        //默认状态
        ResultData resultData = new ResultData();

        try {
            JSONObject obj = new JSONObject(params);
            // Without "webBusContext", or without a web-bus core, no call is made and resultData
            // keeps its default code.
            if (obj.has("webBusContext")) {
                if (ICoreManagerBase.getCore(IWebBusCore.class) != null) {
                    // The "" default means a missing "params" is forwarded as an empty string
                    // rather than null.
                    resultData.code = ICoreManagerBase.getCore(IWebBusCore.class).callBackToWeb(obj.optString("webBusContext"), obj.optString("params",""));
                }
            }
        } catch (Throwable e) {
            // Parse or core errors are only logged; the code is left unchanged, so the caller sees
            // the same result as when the key is missing.
            MLog.error(TAG,"error=" + e);
        }

        // The result is serialized once, so the callback and the return value carry the same
        // string.
        final String ret = JsonParser.toJson(resultData);
        if(mJSCallback != null){
            mJSCallback.invokeCallback("'" + ret + "'");
        }
        return ret;
    }
}
