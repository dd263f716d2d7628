/*
 * Handles ui.onOutputPageLog by reading the "fgtpwdAccount" field from the JSON argument and
 * writing it to the info log. Nothing else changes. The result stays as constructed unless parsing
 * fails, in which case it carries code -1 and the exception message.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OnOutputPageLog {

    private static final String description = "打印进入忘记密码页用户uid的日志";

    @JsMethod(
            module = "ui", methodName = "onOutputPageLog",
            description = description
    )
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsonParam);
            // getString throws when the key is absent, so a call without "fgtpwdAccount" is
            // reported back as an error instead of logging an empty account.
            String user = pramObj.getString("fgtpwdAccount");
            MLog.info("UIModule", "onOutputPageLog(): Modify or GetBack Password Called, User Account:" + user);
        } catch (JSONException e) {
            resultData.code = -1;
            resultData.msg = e == null ? "null" : e.getMessage();
            MLog.error("UIModule", "onOutputPageLog error=" + e);
            // The error path sends the callback and returns early, so the callback further down is
            // not fired a second time.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }

        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
