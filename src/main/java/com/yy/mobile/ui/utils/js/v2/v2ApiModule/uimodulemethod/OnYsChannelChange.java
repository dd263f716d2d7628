/*
 * Handles ui.ys_channelChange. It reads "topcid" and "subcid" from the JSON argument, converts
 * each to a long, and posts both on the default RxBus as an
 * IJscallMethodClient_ys_channelChange_EventArgs. Subscribers perform the actual channel switch.
 * The result sent back is always left as constructed, even when parsing fails.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IJscallMethodClient_ys_channelChange_EventArgs;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * 切换频道，JS方法；
 */
public class OnYsChannelChange {
    public static final String TAG = "OnYsChannelChange";
    private static final String description = "切换频道";

    // param   {"topcid":1234, "subcid":1234567}    {"topcid":0, "subcid":0}
    @JsMethod(
            module = "ui", methodName = "ys_channelChange",
            description = description
    )
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String jsonParam,
                              @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("jsdev", "invoke onYsChannelChange");
        }
        ResultData resultData = new ResultData();

        try {
            JSONObject json = new JSONObject(jsonParam);
            // optString returns the text form of each field, or an empty string when the field is
            // absent, so plain and quoted numbers are both accepted. For {"topcid":1234,
            // "subcid":1234567}, the texts "1234" and "1234567" go through
            // StringUtils.safeParseLong and are posted as 1234 and 1234567.
            RxBus.getDefault().post(new IJscallMethodClient_ys_channelChange_EventArgs(StringUtils.safeParseLong(json.optString("topcid")), StringUtils.safeParseLong(json.optString("subcid"))));
        } catch (Exception e) {
            MLog.error(TAG, "onYsChannelChange error ", e);
        }

        //2、call js callback with return json data
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
