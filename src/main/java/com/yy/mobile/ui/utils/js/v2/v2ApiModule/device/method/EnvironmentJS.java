/*
 * Answers three environment questions for the web page. isMobileYY always gives the string "true",
 * and isMobileOnePiece always gives "false". environment maps the EnvUriSetting Dev and Test
 * settings to "Preview" and every other setting to "Online". The first two hand the callback JSON
 * in single quotes; isMobileOnePiece passes its JSON unquoted.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.EnvUriSetting;

/**
 * web页面 环境变量。
 */
public class EnvironmentJS  {
    private static final String TAG = "EnvironmentJS";

    private static final String description5 = "当前应用是否是手机YY";
    private static final String description7 = "获取App环境";
    private static final String description8 = "当前应用是否是一件插件";


    @JsMethod(module = "device", methodName = "isMobileYY", description = description5)
    public String isMobileYY(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            // The answer is a JSON string "true", not a boolean.
            callback.invokeCallback("'"  + JsonParser.toJson("true") + "'");
        }
        return JsonParser.toJson("true");
    }

    @JsMethod(module = "device", methodName = "environment", description = description7)
    public String environment(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Any setting other than Dev or Test, including ones added later, reports "Online".
        String envSetting = "Online";
        if (EnvUriSetting.getUriSetting() == EnvUriSetting.Dev ||
                EnvUriSetting.getUriSetting() == EnvUriSetting.Test) {
            envSetting = "Preview";
        }
        MLog.info(TAG, "DeviceModule environment envSetting:" + envSetting);
        if (callback != null) {
            callback.invokeCallback("'"  + JsonParser.toJson(envSetting) + "'");
        }
        return JsonParser.toJson(envSetting);
    }

    @JsMethod(module = "device", methodName = "isMobileOnePiece", description = description8)
    public String isMobileOnePiece(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (callback != null) {
            // Unlike the other methods, the callback gets the JSON without single quotes around
            // it.
            callback.invokeCallback(JsonParser.toJson("false"));
        }
        return JsonParser.toJson("false");
    }


}
