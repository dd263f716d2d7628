/*
 * Reads a "certifyUrl" string from the JSON parameter with Gson when the context is an Activity,
 * and otherwise sets the result code to -1. The callback, when present, always receives an empty
 * string rather than the result JSON, while the return value is the ResultData serialized with the
 * project's JsonParser. TxAuthDataEntity is a Gson-mapped holder whose appId field is read from
 * and written to the key "app_id".
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class TxCerticate {
    private static final String description = "未知";


    @JsMethod(module = "ui", methodName = "txCerticate", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.CONTEXT) Context contextHolder,
                         @Param(type = ParamType.JS_PARAM) UiJsParam jsApiParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // A null or non-Activity context skips parsing entirely and yields code -1.
        final Activity ctx = contextHolder != null && contextHolder instanceof Activity ? (Activity) contextHolder : null;
        if (ctx != null) {
            Bundle bundle = new Bundle();
            com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
            // No try block surrounds this parsing, so malformed JSON, or JSON that is not an
            // object, throws straight out of invoke to the caller instead of producing a -1
            // result.
            JsonObject jobj = parser.parse(param).getAsJsonObject();
            // getAsJsonPrimitive returns null when "certifyUrl" is absent, and the following
            // getAsString call then throws a NullPointerException out of invoke.
            JsonPrimitive jCertifyUrl =  jobj.getAsJsonPrimitive("certifyUrl");

            String url = jCertifyUrl.getAsString();

        } else {
            resultData.code = -1;
        }
        if (callback != null) {
            // The callback receives an empty string whatever the code is, so the JS side cannot
            // learn success or failure through it.
            callback.invokeCallback("");
        }
        // This name is fully qualified because the imported JsonParser refers to Gson's parser,
        // not the project serializer.
        return com.yy.mobile.util.json.JsonParser.toJson(resultData);
    }


    @DontProguardClass
    public static class TxAuthDataEntity {
        @SerializedName("app_id")
        public String appId;
        public String name;
        public String certId;
        public String orderId;
    }
}
