/*
 * Answers the data-module JS call getHostVersion with HostVersion.getHostVersion, turned into text
 * and serialized as JSON. The JSON argument is ignored. The answer goes to the callback wrapped in
 * single quotes, if there is a callback, and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.baseapi.HostVersion;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * desc: 获取宿主版本号.
 */
public class GetHostVersion {

    private static final String TAG = "GetHostVersion";

    private static final String description = "获取宿主版本号";

    @JsMethod(module = "data", methodName = "getHostVersion", description = description)
    public String getHostVersion(@Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The empty string is the answer when the version is null or reading it throws; the
        // exception is only logged.
        String value = "";
        try {
            Object raw = HostVersion.getHostVersion();
            // String.valueOf covers a version held as a number or other non-string object.
            value = raw == null ? "" : String.valueOf(raw);
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        MLog.debug(TAG, "getHostVersion " + value);
        String result = JsonParser.toJson(value);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
