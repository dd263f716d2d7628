/*
 * Reports, through the callback, whether NotificationsUtils says app notifications are enabled.
 * The reply is a ResultData JSON in single quotes with code 1 and data "1" or "0". The method
 * itself returns an empty string.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.notify.NotificationsUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

public class GetNotificationPermission {
    private static final String TAG = "GetNotificationPermissi";
    private static final String description = "获取通知权限";

    @JsMethod(module = "data", methodName = "getNotificationPermission", description = description)
    public String getNotificationPermission(@Param(type = ParamType.JSON_PARAM) String args,
                                      @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        ResultData resultData = new ResultData();
        // The check runs before the try, so an exception it throws is not caught here and goes to
        // the caller.
        boolean ntyEnable = NotificationsUtils.isNotificationEnable();
        try {
            resultData.code = 1;
            resultData.data = ntyEnable ? "1" : "0";
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
        } catch (Throwable e) {
            // If something throws after the check, the reply becomes code 0 with the exception's
            // message. data keeps whatever was set before the failure.
            resultData.code = 0;
            resultData.msg = e == null ? "" : e.getMessage();
            String resultJson = JsonParser.toJson(resultData);
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + resultJson + "'");
            }
        }
        return "";
    }
}
