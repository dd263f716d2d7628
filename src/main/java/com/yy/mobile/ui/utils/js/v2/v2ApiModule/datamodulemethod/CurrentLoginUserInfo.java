/*
 * Builds a JSON object with the logged-in user's nickName and iconUrl for a JavaScript page, sends
 * it to the callback and also returns it. It reads the user core's cached user info first. Only
 * when that cache has no entry does it fall back to the current account in the cloud store. When
 * nobody is logged in or nothing is found, both fields stay empty strings.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.model.store.YCloudStore;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.user.UserInfo;

import org.json.JSONObject;

/**
 * 返回当前登录用户的昵称和头像
 */
public class CurrentLoginUserInfo {

    private static final String TAG = "CurrentLoginUserInfo";
    private static final String description = "返回当前登录用户的昵称和头像";

    @JsMethod(module = "data", methodName = "currentLoginUserInfo", description = description)
    public String currentLoginUserInfo(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info(TAG, "[currentLoginUserInfo]");
        JSONObject loginUserInfo = new JSONObject();
        String iconUrl = "";
        String nickName = "";
        try {
            if (LoginUtil.isLogined()) {
                long uid = LoginUtil.getUid();
                UserInfo userInfo = ICoreManagerBase.getUserCore().getCacheUserInfoByUid(uid);
                if (null != userInfo) {
                    // reserve1 takes priority over nickName whenever it is not empty.
                    if (!FP.empty(userInfo.reserve1)){
                        nickName = userInfo.reserve1;
                    }else{
                        nickName = userInfo.nickName;
                    }
                    // Icon sources are tried from iconUrl through the 100, 144 and 640 sizes; the
                    // first non-empty one wins, and if all are empty, iconUrl stays empty.
                    if (!StringUtils.isEmptyString(userInfo.iconUrl)) {
                        iconUrl = userInfo.iconUrl;
                    } else if (!StringUtils.isEmptyString(userInfo.iconUrl_100_100)) {
                        iconUrl = userInfo.iconUrl_100_100;
                    } else if (!StringUtils.isEmptyString(userInfo.iconUrl_144_144)) {
                        iconUrl = userInfo.iconUrl_144_144;
                    } else if (!StringUtils.isEmptyString(userInfo.iconUrl_640_640)) {
                        iconUrl = userInfo.iconUrl_640_640;
                    }
                } else {
                    //local cache
                    Account userLogin = YCloudStore.INSTANCE.getState().getCurrentAccount();
                    // The stored account is used only when its userId matches the logged-in uid,
                    // so another account's name and icon are never shown.
                    if (userLogin != null && userLogin.userId == uid) {
                        nickName = userLogin.name;
                        iconUrl = userLogin.iconUrl;
                    }
                }

            } else {
                MLog.info(TAG, "[currentLoginUserInfo] not login !");
            }

            loginUserInfo.put("nickName", nickName);
            loginUserInfo.put("iconUrl", iconUrl);
            if (null != callback) {
                MLog.debug(TAG, "[currentLoginUserInfo] callback loginUserInfo=" + loginUserInfo.toString());
                callback.invokeCallback("'" + loginUserInfo.toString() + "'");
            }
        } catch (Throwable t) {
            // On a throw, the callback is skipped and only the log records it; the return below
            // still gives whatever fields were put before the failure.
            MLog.error(TAG, "get currentLoginUserInfo throwable=" + t);
        }
        return loginUserInfo.toString();
    }
}
