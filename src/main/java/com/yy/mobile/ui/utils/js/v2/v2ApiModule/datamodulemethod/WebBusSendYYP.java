/*
 * Starts a YYP request for page script. The JSON argument must carry reqmax, reqmin, rspmax,
 * rspmin and param, which go to the web-bus core's sendYYP together with the JS callback wrapped
 * in a WeakReference. Unlike its siblings, this method never invokes the callback itself. It
 * immediately returns the serialized default result, so any reply must travel through the
 * reference given to sendYYP.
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

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class WebBusSendYYP {

    private static final String TAG = "WebBusSendYYP";
    private static final String description = "web发起一个YYP请求";


    @JsMethod(module = "data", methodName = "webBusSendYYP", description = description)
    public String webBusSendYYP(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback mJSCallback){
        MLog.info(TAG, "param:" + param);
        //默认状态
        ResultData resultData = new ResultData();


        try {
            JSONObject jsonObject = new JSONObject(param);
            // All five keys are required; if any is missing, nothing is sent and the default
            // result is still returned.
            if(jsonObject.has("reqmax") && jsonObject.has("reqmin") && jsonObject.has("rspmax") && jsonObject.has("rspmin") && jsonObject.has("param")) {
                if(ICoreManagerBase.getCore(IWebBusCore.class) != null){
                    // The argument order is reqmax, reqmin, param, rspmax, rspmin, which differs
                    // from the key order checked above. A non-integer value makes getInt throw
                    // before the request is sent.
                    ICoreManagerBase.getCore(IWebBusCore.class).sendYYP(jsonObject.getInt("reqmax"),
                            jsonObject.getInt("reqmin"),
                            jsonObject.getString("param"),
                            jsonObject.getInt("rspmax"),
                            jsonObject.getInt("rspmin"),
                            new WeakReference<IApiModule.IJSCallback>(mJSCallback));
                }

            }
        } catch (Throwable e) {
            // Errors are only logged and resultData is untouched, so the return value looks the
            // same as after a successful send.
            MLog.error(TAG, "error=" + e);
        }

        return JsonParser.toJson(resultData);
    }
}
