/*
 * Handles the JavaScript call ui.showReportView: it parses a JSON report request, copies its
 * extendInfo object into a string map and opens the report dialog through ReportManager on the
 * calling Activity. The outcome is a ResultData whose code becomes -1 on a non-Activity context or
 * any thrown error. The same JSON is returned and, if a callback exists, passed to it wrapped in
 * single quotes, exactly once on every path.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.common.ReportManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 举报弹窗
 */
public class ShowReportView {

    private static final String TAG = "ShowReportView";
    private static final String description = "举报弹窗";

    @JsMethod(module = "ui", methodName = "showReportView", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String reportInfo,
                         @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info(TAG, "shobal showReportView");
        ResultData resultData = new ResultData();
        try {
            // An empty reportInfo skips the dialog entirely and falls through to report the
            // untouched default ResultData.
            if (!FP.empty(reportInfo)) {
                // instanceof is already false for null; getting past this guard is what makes the
                // Activity cast further down valid.
                if (contextHolder == null || !(contextHolder instanceof Activity)) {
                    MLog.error(TAG, "stop invoke showReportView,contextHolder is null.");
                    resultData.code = -1;
                    if (callback != null) {
                        callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                    }
                    return JsonParser.toJson(resultData);
                }
                JSONObject jsonObject = new JSONObject(reportInfo);
                // extendInfo is optional; when it is absent the map passed on is empty rather than
                // null.
                JSONObject expand = jsonObject.optJSONObject("extendInfo");
                Map<String, String> expandMap = new HashMap<>();
                if (expand != null) {
                    Iterator iterator = expand.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        // optString turns every value into text, so a number or nested object
                        // arrives as its string form.
                        expandMap.put(key,expand.optString(key));
                    }
                }
                // Missing fields fall back to org.json defaults: 0 for type, chid and suid, and an
                // empty string for the three text fields.
                ReportManager.showReportDialog((Activity) contextHolder,jsonObject.optInt("type"),jsonObject.optLong("chid"),jsonObject.optLong("suid"),jsonObject.optString("content"),jsonObject.optString("extParUrlEncoder"),jsonObject.optString("extProductParam"),expandMap,null,null);
            }
        }catch (Throwable throwable){
            // Any failure, including malformed JSON, only marks code -1; the callback below still
            // fires.
            MLog.error(TAG, "stop invoke showReportView,invalid context.error=" + throwable);
            resultData.code = -1;
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
