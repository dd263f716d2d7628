/*
 * Implements ui.switchShakeService: the enable field of the JSON turns the shake feature on (1) or
 * off (0) through IShakeCore and sets its mode to match. Turning on needs a logged-in user and
 * happens only while shake is off; turning off happens only while it is on, yet the matching
 * message is set whatever the prior state was. The ResultData is returned and, if a callback
 * exists, passed to it wrapped in single quotes.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.shake.IShakeCore;

import org.json.JSONObject;

/**
 * 开启与关闭摇一摇
 */

public class SwitchShakeService {

    private static final String TAG = "SwitchShakeService";
    private static final String description = "开启/关闭摇一摇";
    public static final String MODULE_NAME = "ui";
    /**
     * Mode strings for setShakeMode: everyTime is set when turning on, oneTime when turning off.
     */
    private static final String SHAKE_MODE_EVERYTIME = "everyTime";
    private static final String SHAKE_MODE_TIME = "oneTime";


    @JsMethod(module = MODULE_NAME, methodName = "switchShakeService", description = description)
    public String invoke(
                         @Param(type = ParamType.JSON_PARAM) final String paramData,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info(TAG, "SwitchShakeService");
        try {
            JSONObject param = new JSONObject(paramData);
            // getInt throws when enable is missing or not numeric, which the catch turns into code
            // -1 and msg "error"; org.json also accepts a numeric string such as "1".
            int enable = param.getInt("enable");
            MLog.info(TAG, "SwitchShakeService enable=" + enable);
            // If the user is not logged in nothing changes, but the on message is still returned.
            if (enable == 1) {
                if (!ICoreManagerBase.getCore(IShakeCore.class).isTurnShakeOn() && LoginUtil.isLogined()) {
                    ICoreManagerBase.getCore(IShakeCore.class).turnShakeOn();
                    ICoreManagerBase.getCore(IShakeCore.class).setShakeMode(SHAKE_MODE_EVERYTIME);//开启时默认为永久
                }
                resultData.msg = "已开启摇一摇";
            } else if (enable == 0) {
                if (ICoreManagerBase.getCore(IShakeCore.class).isTurnShakeOn()) {
                    ICoreManagerBase.getCore(IShakeCore.class).turnShakeOff();
                    ICoreManagerBase.getCore(IShakeCore.class).setShakeMode(SHAKE_MODE_TIME);//关闭时为仅摇一次
                }
                resultData.msg = "已关闭摇一摇";
            }
            // Values other than 0 and 1 also reach this line, giving code 0 with msg left at its
            // default.
            resultData.code = 0;

        } catch (Throwable e) {
            MLog.error(MODULE_NAME, "parse json error", e);
            resultData.code = -1;
            resultData.msg = "error";
        }

        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }

}
