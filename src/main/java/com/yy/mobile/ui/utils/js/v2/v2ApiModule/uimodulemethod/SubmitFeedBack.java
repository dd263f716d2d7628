/*
 * Implements ui.submitFeedBack: it reads content, contact and an optional millisecond timestamp
 * from JSON and passes them, with the given Context, to ISuggestCore.sendNewLogUploadFeedback. Any
 * parse or submission exception is only logged, and the method always returns null, so JavaScript
 * gets no result value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.setting.ISuggestCore;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class SubmitFeedBack {

    private static final String TAG = "SubmitFeedBack";
    private static final String description = "提交用户的意见反馈，默认会上传日志的反馈系统";

    @JsMethod(module = "ui", methodName = "submitFeedBack", description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String feedBackInfo,
            @Param(type = ParamType.CONTEXT) Context pContext) {
        MLog.info(TAG, "submitFeedBack: %s", feedBackInfo);
        try {
            JSONObject jsonObject = new JSONObject(feedBackInfo);
            String content = jsonObject.optString("content");
            String contact = jsonObject.optString("contact");
            String timestamp = jsonObject.optString("timestamp");
            // optString yields an empty string for a missing key, so an absent timestamp is passed
            // on empty; a non-numeric one makes Long.valueOf throw NumberFormatException and
            // nothing is sent.
            if(timestamp != null && timestamp.length() > 0){
                Date date = new Date(Long.valueOf(timestamp));
                // The pattern uses 24-hour hours and formats in the device's default time zone.
                SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timestamp = dataFormat.format(date);
            }
            ISuggestCore suggestCore = CoreFactory.getCore(ISuggestCore.class);
            suggestCore.sendNewLogUploadFeedback(pContext,timestamp,"",content,"",contact,null); //上传日志的反馈接口
        } catch (Exception e){
            MLog.error(TAG, "submitFeedBack error", e);
        }
        return null;
    }
}
