/*
 * For a logged-in user, maps a JavaScript type to a visibility command sent through the live
 * plugin proxy: 0 shows the user and 1 hides them. When the user is not logged in, nothing is
 * sent, yet the callback and the return value are the same empty string as on success.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.proxy.ILivePluginProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户身份切换
 */
public class UserStatusSwitch {

    private static final String TAG = "UserStatusSwitch";

    private static final String description = "用户身份切换";

    @JsMethod(module = "data", methodName = "userStatusSwitch", description = description)
    public String userStatusSwitch(
            @Param(type = ParamType.JSON_PARAM)
                    String data,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback
    ) {


        MLog.info(TAG, "userStatusSwitch");
        //判断是否登录
        if (LoginUtil.isLogined()) {
            try {
                JSONObject dataObj = new JSONObject(data);
                // getInt throws JSONException when type is missing or not numeric; that is logged
                // and no command is sent.
                int type = dataObj.getInt("type");
                switch (type) {
                    case 0: //显身
                        ICoreManagerBase.getCore(ILivePluginProxy.class).operatorByCmd("cmdShowYourself", new Object[]{""});
                        break;
                    case 1: //隐身
                        ICoreManagerBase.getCore(ILivePluginProxy.class).operatorByCmd("cmdHideYourself", new Object[]{""});
                        break;
                    // Any type other than 0 or 1 is ignored.
                    default:
                        break;
                }
            } catch (JSONException e) {
                MLog.error(TAG, "userStatusSwitch json error");
            }
        }

        if (callback != null) {
            callback.invokeCallback("");
        }
        return "";
    }
}
