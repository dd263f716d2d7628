/*
 * Bridges a page's "ui.queryYbHistory" call to the HJB SDK's history query. It reads the app id
 * from the JSON argument and builds a BaseReq from the signed-in user's web token, passport and
 * uid plus the app's version name. That request is handed to the SDK together with the hosting
 * Activity, with null as the third argument. The string returned to the page only says whether the
 * arguments could be read and the request built; the JS callback is never used here.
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
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;

import org.json.JSONObject;

/**
 * Y币交易历史查询
 *
 */

public class QueryYbHistory {

    /**
     * Log tag for the error line written when the request cannot be built.
     */
    private static final String TAG = "QueryYbHistory";
    /**
     * Text passed to the JsMethod annotation as this method's description.
     */
    private static final String description = "查询Y币交易历史";

    /**
     * Runs the Y-coin history query; the returned ResultData has code -1 when parsing fails, and
     * is the default one otherwise, even when nothing is launched.
     */
    @JsMethod(module = "ui", methodName = "queryYbHistory", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String payParamStr,
                         @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        ResultData resultData = new ResultData();
        try {
            // A missing "appId" or malformed JSON throws here, so no query is started and the page
            // gets code -1.
            JSONObject paramP = new JSONObject(payParamStr);
            String appId = paramP.getString("appId");
            final BaseReq baseReq = new BaseReq();
            // The token, passport and uid are read from login state at call time, so they belong
            // to whoever is signed in when the page calls.
            baseReq.setTicket(LoginProtocol.Factory.get().getWebToken());
            baseReq.setYyPassport(CoreFactory.getCore(ILoginCore.class).getPassport());
            // The numeric uid is sent as a decimal string, e.g. 12345 becomes "12345".
            baseReq.setYyUid(LoginUtil.getUid() + "");
            baseReq.setAppId(appId);
            // The version is read from the application context rather than the passed context, so
            // it is filled even when no Activity is available.
            baseReq.setAppVersion(VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot());
            Activity activity = null;
            // The SDK call needs an Activity; with any other context the request is still built
            // but never sent, and the page still gets the default result.
            if (context != null && context instanceof Activity) {
                activity =(Activity)context;
            }
            if (activity != null){
                HJBSdk.instance.queryYbHistory(activity, baseReq, null);
            }


        } catch (Exception e) {
            // Failures in the login lookups, the version lookup or the SDK call also land here, so
            // all of them give code -1, not just bad JSON.
            MLog.error(TAG, e.toString());
            resultData.code = -1;
        }

        return JsonParser.toJson(resultData);
    }
}
