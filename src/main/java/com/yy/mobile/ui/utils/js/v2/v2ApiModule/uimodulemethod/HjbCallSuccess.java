/*
 * Handles ui.hjbCallSuccess by building a BaseReq from the logged-in user's uid, passport and web
 * token, the requested appId and the app version. It then starts HJBSdk's commission flow from the
 * calling Activity. Errors are only logged, so the page always receives the default ResultData,
 * single-quoted to the callback and bare as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.hjbsdk.api.HJBSdk;
import com.yy.hjbsdk.api.req.BaseReq;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;

import org.json.JSONObject;

/**
 * 佣金提现
 * js调用请使用如下方法：
 * yyjs.ui.hjbCallSuccess(JSON.stringify(
 * {
 * "appId":"IOS_TV"
 * }
 * )).then(function callback(options) {console.info(options);},function error(code, reason) {})
 */
public class HjbCallSuccess {

    @JsMethod(module = "ui", methodName = "hjbCallSuccess", description = "佣金提现")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {
        ResultData resultData = new ResultData();
        UIDelegate uiDelegate = (uiJsParam != null ? uiJsParam.getMUiDelegate() : null);

        try {
            JSONObject obj = new JSONObject(jsonParam);

            String appId = obj.optString("appId", "");

            String version = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();

            BaseReq req = new BaseReq();

            // The uid is turned into text by string concatenation, because the request takes a
            // String.
            req.setYyUid(LoginUtil.getUid() + "");

            req.setYyPassport(CoreFactory.getCore(ILoginCore.class).getPassport());

            req.setTicket(LoginProtocol.Factory.get().getWebToken());//ticket

            // An empty or missing appId falls back to JBMUSIC.
            req.setAppId(StringUtils.isEmptyString(appId) ? "JBMUSIC" : appId);

            req.setAppVersion(version);

            final Activity act = (context != null && context instanceof Activity) ? (Activity) context
                    : null;
            // Without an Activity the request is built but never sent, and the result still looks
            // like success.
            if (null != act) {
                // The page's answer does not depend on what this call does, because resultData is
                // never changed after it.
                HJBSdk.instance.commission(act, req, null);
            }

        } catch (Exception e) {
            // JSON parse failures and errors from the login or SDK calls all end here; resultData
            // is left untouched, so the page cannot tell them apart from success.
            MLog.error(TAG, "invoke hjbCallSuccess error:" + e.getMessage());
        }

        if (iJSCallback != null) {
            iJSCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        return JsonParser.toJson(resultData);
    }

    private static final String TAG = "HjbCallSuccess";
    private static final String description = "佣金提现";
}
