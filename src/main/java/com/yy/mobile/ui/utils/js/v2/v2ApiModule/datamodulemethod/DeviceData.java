/*
 * Fetches the device data string from the login protocol and hands its JSON form to a JavaScript
 * page twice: through the callback, wrapped in single quotes, and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * 获取设备数据
 */
public class DeviceData {

    private static final String TAG = "DeviceData";
    private static final String description = "获取设备数据";

    @JsMethod(module = "data", methodName = "deviceData", description = description)
    public String deviceData(@Param(type = ParamType.JSON_PARAM) String param,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // No param field is read; every call returns the current value.
        String deviceData = LoginProtocol.Factory.get().getDeviceData();
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(deviceData) + "'");
        }
        return JsonParser.toJson(deviceData);
    }
}
