/*
 * Posts the raw JSON string from JavaScript, unparsed, on the default RxBus as a
 * TransmitDataEventArgs for any subscriber. It replies at once with a new ResultData through the
 * callback and the return value, so the reply only means the event was posted.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.im.event.TransmitDataEventArgs;

/**
 * 传输数据
 */
public class TransmitData {

    private static final String description = "传输数据";

    @JsMethod(module = "data", methodName = "transmitData", description = description)
    public String transmitData(
            @Param(type = ParamType.JSON_PARAM) String params,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        RxBus.getDefault().post(new TransmitDataEventArgs(params));
        // Logs only the payload length, or "0" when params is null, never the content.
        MLog.info("transmitData", "data = " + (params != null ? params.length() : "0"));
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(new ResultData()) + "'");
        }
        return JsonParser.toJson(new ResultData());
    }
}
