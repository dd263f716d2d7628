/*
 * Reads the device IMEI through TelephonyUtils and hands it to the web page as a JSON-quoted
 * string, both through the optional callback and as the return value. A failure in either the read
 * or the encoding is logged and leads to an empty string.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class GetImei {
    private static final String TAG = "GetImei";
    private static final String description = "获取imei";

    @JsMethod(module = "data", methodName = "getImei", description = description)
    public String getImei(@Param(type = ParamType.JSON_PARAM) String args,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        MLog.verbose(TAG, "invoke getImei");
        // Starts as "" so a read that throws still yields an empty value.
        String imei = "";
        try {
            imei = TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext());
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        MLog.debug(TAG, "getImei " + imei);
        String imeiJson = "";
        try{
            // The value is encoded twice: JsonParser.toJson gives its JSON form, and
            // JSONObject.quote wraps that text in escaped double quotes. The callback gets this
            // double-quoted form instead of the single-quote wrapper used by the other methods. If
            // encoding throws, the callback and the caller both get "".
            imeiJson = JSONObject.quote(JsonParser.toJson(imei));
        }catch (Throwable e){
            MLog.error(TAG, e);
        }

        if (jsCallback != null) {
            jsCallback.invokeCallback(imeiJson);
        }
        return imeiJson;
    }
}
