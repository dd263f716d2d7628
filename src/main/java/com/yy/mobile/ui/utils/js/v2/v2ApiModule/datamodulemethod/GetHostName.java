/*
 * Answers the data-module JS call getHostName with HostName.getAppName, serialized as JSON. The
 * JSON argument is ignored. The answer goes to the callback wrapped in single quotes, if there is
 * a callback, and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.baseapi.HostName;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * desc: 获取宿主名称.
 */
public class GetHostName {

    private static final String TAG = "GetHostName";

    private static final String description = "获取宿主名称";

    @JsMethod(module = "data", methodName = "getHostName", description = description)
    public String getHostName(@Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The answer is the empty string if the name is null or the lookup throws.
        String value = "";
        try {
            Object raw = HostName.getAppName();
            // String.valueOf turns a non-string name into its text form.
            value = raw == null ? "" : String.valueOf(raw);
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        MLog.debug(TAG, "getHostName " + value);
        String result = JsonParser.toJson(value);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
