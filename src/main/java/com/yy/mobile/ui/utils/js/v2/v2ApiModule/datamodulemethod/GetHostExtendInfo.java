/*
 * Answers the data-module JS call getHostExtendInfo with the value from HostExtendInfo, turned
 * into text and serialized as JSON. The JSON argument is ignored. The answer goes to the callback
 * wrapped in single quotes, if there is a callback, and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.baseapi.HostExtendInfo;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * desc: 获取宿主扩展信息.
 */
public class GetHostExtendInfo {

    private static final String TAG = "GetHostExtendInfo";

    private static final String description = "获取宿主扩展信息";

    @JsMethod(module = "data", methodName = "getHostExtendInfo", description = description)
    public String getHostExtendInfo(@Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // A null value or a thrown exception leaves this empty string as the answer; the exception
        // is logged.
        String value = "";
        try {
            Object raw = HostExtendInfo.getHostExtendInfo();
            // String.valueOf gives the object's toString text for values that are not strings.
            value = raw == null ? "" : String.valueOf(raw);
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        MLog.debug(TAG, "getHostExtendInfo " + value);
        String result = JsonParser.toJson(value);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
