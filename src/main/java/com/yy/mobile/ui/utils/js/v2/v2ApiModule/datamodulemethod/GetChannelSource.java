/*
 * Answers the data-module JS call getChannelSource with the channel id that AppMetaDataUtil reads
 * for the application context. The value is serialized as JSON. The JSON argument is ignored. The
 * answer goes to the callback wrapped in single quotes, if there is a callback, and is also
 * returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * desc: 获取渠道号.
 */
public class GetChannelSource {

    private static final String TAG = "GetChannelSource";

    private static final String description = "获取渠道号";

    @JsMethod(module = "data", methodName = "getChannelSource", description = description)
    public String getChannelSource(@Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Falls back to the empty string when the channel id is null or reading it throws.
        String value = "";
        try {
            // The lookup is given the application context from BasicConfig rather than any page's
            // context.
            Object raw = AppMetaDataUtil.getChannelID(BasicConfig.getInstance().getAppContext());
            value = raw == null ? "" : String.valueOf(raw);
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        MLog.debug(TAG, "getChannelSource " + value);
        String result = JsonParser.toJson(value);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
