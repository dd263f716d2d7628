/*
 * Saves the check-in status that a JavaScript page sends into shared preferences and reports
 * through the callback whether the save ran. It uses code 1 for success and 0 for failure, not the
 * -1 error code used by the other methods in this package.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import org.json.JSONObject;

/**
 * 用户打卡状态
 */
public class CheckinStatus{

    private static final String TAG = "CheckinStatus";
    private static final String description = "用户打卡状态";
    /**
     * Preference key under which the latest status is kept; each call overwrites it.
     */
    private static final String USER_CHECKIN_STATUS = "user_checkin_status";

    @JsMethod(module = "data", methodName = "checkinStatus", description = description)
    public String checkinStatus(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.debug(TAG, "checkinStatus: param="+param);

        ResultData rstData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(param);
            // optString does not throw when status is missing, so a missing status still counts as
            // a success.
            String status = jsonObject.optString("status");
            CommonPref.instance().putString(USER_CHECKIN_STATUS, status);
            rstData.code = 1;
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(rstData) + "'");
            }
        }catch (Throwable e){
            rstData.code = 0;
            rstData.msg = e == null ? "" : e.getMessage();
            String json = JsonParser.toJson(rstData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }
        }

        // The outcome is reported only through the callback.
        return "";
    }
}
