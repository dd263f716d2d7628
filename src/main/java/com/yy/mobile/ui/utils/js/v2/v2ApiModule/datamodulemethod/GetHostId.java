/*
 * Answers the data-module JS call getHostId with HostId.getHostId, serialized as JSON. The JSON
 * argument is ignored. The answer goes to the callback wrapped in single quotes, if there is a
 * callback, and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.baseapi.HostId;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * desc: 获取宿主ID.
 */
public class GetHostId {

    private static final String TAG = "GetHostId";

    private static final String description = "获取宿主ID";

    @JsMethod(module = "data", methodName = "getHostId", description = description)
    public String getHostId(@Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The answer is the empty string when the id is null or the lookup throws.
        String value = "";
        try {
            Object raw = HostId.getHostId();
            // String.valueOf converts a non-string id into text before serialization.
            value = raw == null ? "" : String.valueOf(raw);
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        MLog.debug(TAG, "getHostId " + value);
        String result = JsonParser.toJson(value);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
