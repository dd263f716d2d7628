/*
 * Serves "ui.openNotificationPermission". It reports whether notifications are enabled: code 1
 * with data "1" or "0". When they are off and the context is an Activity, it also posts a task to
 * the main thread that opens the notification settings. The same JSON goes to the callback,
 * wrapped in single quotes, and is returned unwrapped. If anything throws, code 0 and the
 * exception message are sent instead.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.notify.NotificationsUtils;
import com.yy.mobile.util.OpenPushPermissionUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

/**
 *
 * 打开通知栏权限
 *
 */
public class OpenNotificationPermission {


    private final static String description = "打开通知权限";


    private static final String TAG = "OpenNotificationPermiss";


    @JsMethod(module = "ui", methodName = "openNotificationPermission", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.CONTEXT) final Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        // The verbose line is built only when the log level lets verbose output through.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "openNotificationPermission");
        }
        ResultData resultData = new ResultData();
        try {
            // The state is read once, before settings open, so the reply describes notifications
            // at call time, not after the user changes them.
            final boolean ntyEnable = NotificationsUtils.isNotificationEnable();
            if (!ntyEnable && context != null && context instanceof Activity) {

                // Opening is deferred with a delay argument of 500. The reply is sent right away
                // and does not wait for the settings screen.
                YYTaskExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        OpenPushPermissionUtil.startNotificationManager((Activity)context);
                    }
                }, 500);
            }

            resultData.code = 1;
            resultData.data = ntyEnable ? "1" : "0";
        } catch (Throwable e) {
            MLog.error(TAG, "stop invoke OpenNotificationPermission,invalid error=" + e);
            resultData.code = 0;
            // A null throwable is reported as the text "null" rather than dereferenced.
            resultData.msg = (e == null ? "null" : e.getMessage());
            if (callback != null) {
                // Single quotes make the JSON reach the script as a string literal. The return
                // value carries the same JSON without them.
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
