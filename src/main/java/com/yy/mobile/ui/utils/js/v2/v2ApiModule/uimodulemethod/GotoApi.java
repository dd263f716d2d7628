/*
 * Handles ui.goto by reading uri and web_destroy from the JSON argument, routing to that page
 * through ARouter from an Activity, and optionally finishing the calling web Activity. An empty
 * uri, a non-Activity context or any error while parsing or routing sets code -1. The ResultData
 * is sent single-quoted to the callback and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import tv.athena.util.FP;

/**
 * 概述：通过ARouter跳转到uri所代表的页面
 * js调用请使用如下方法
 * yyjs.ui.goto().then(function callback(options){console.info(options);}, function error(code, msg){});
 * <p>
 * 参数说明：
 * uri -- 目标页面的uri
 * web_destroy -- 为"1"时跳转后关闭当前web页面
 * <p>
 * function error 说明：
 * -1    uri为空、参数解析错误或context不可用
 */
public class GotoApi {

    @JsMethod(module = "ui", methodName = "goto", description = "跳转到指定的URI所代表的界面上")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
            @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObj = new JSONObject(jsonParam);
            // optString falls back to an empty string, so a missing uri ends in the invalid uri
            // branch rather than throwing.
            String uri = jsonObj.optString("uri", "");
            String isDestroyWeb = jsonObj.optString("web_destroy", "");

            MLog.info(TAG, "goto uri:" + jsonParam);
            if (FP.empty(uri)) {
                resultData.code = -1;
                resultData.msg = "invalid uri ";
            } else {

                if (context != null && context instanceof Activity) {
                    Postcard postcard = ARouter.getInstance().build(Uri.parse(uri));
                    // Navigation is requested first and the finish below happens after it, so the
                    // new page is launched from an Activity that is still running.
                    postcard.navigation(context);

                    // A failure to finish is caught here, so it is only logged and does not turn a
                    // completed navigation into code -1.
                    try {
                        // Only the exact string "1" closes the page, and only when the context is
                        // a JsSupportWebAcitivity; other Activities are left open.
                        if (isDestroyWeb.equals("1") && context instanceof JsSupportWebAcitivity) {
                            MLog.info(TAG, "web activity finish");
                            ((JsSupportWebAcitivity) context).finish();
                        }
                    } catch (Throwable e) {
                        MLog.error(TAG, e);
                    }

                } else {
                    MLog.warn(TAG, "stop goto uri, invalid context.");
                    resultData.code = -1;
                }
            }
        } catch (Throwable e) {
            MLog.error(TAG, e);
            resultData.code = -1;
        }

        String resultStr = JsonParser.toJson(resultData);

        if (iJSCallback != null) {
            iJSCallback.invokeCallback("'" + resultStr + "'");
        }

        return JsonParser.toJson(resultData);
    }

    private static final String TAG = "GotoApi";
    private static final String description = "跳转到指定的URI所代表的界面上";
}
