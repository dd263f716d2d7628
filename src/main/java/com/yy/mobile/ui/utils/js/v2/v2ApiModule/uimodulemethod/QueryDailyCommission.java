/*
 * Serves "ui.queryDailyCommission". It builds a commission query from orderId and appId in the
 * JSON, the login web token, passport and uid, and the app version without its snapshot suffix,
 * then hands it to HJBSdk when the context is an Activity. The SDK call gets null as its third
 * argument, so its outcome is never reported back to the page. The reply shows only whether the
 * request was built: default code on success, or -1 if anything threw.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.hjbsdk.api.HJBSdk;
import com.yy.hjbsdk.api.req.QueryDailyCommReq;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;

import org.json.JSONObject;

/**
 * 查询蓝钻支出单条明细
 *
 */
public class QueryDailyCommission {
    private static final String description = "查询蓝钻支出单条明细";
    private static final String TAG = "QueryDailyCommission";
    @JsMethod(module = "ui", methodName = "queryDailyCommission", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String jsParam,
                         @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback){
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(jsParam);
            // getString throws when a key is missing, and the catch below reports a failure.
            String orderId = jsonObject.getString("orderId");
            String appId = jsonObject.getString("appId");
            // The ticket is read fresh on each call from the login protocol's web token.
            String ticket = LoginProtocol.Factory.get().getWebToken();
            QueryDailyCommReq req = new QueryDailyCommReq();
            req.setTicket(ticket);
            req.setYyPassport(CoreFactory.getCore(ILoginCore.class).getPassport());
            // Concatenation turns the numeric uid into text, for example 12345 into "12345".
            req.setYyUid(LoginUtil.getUid()+"");
            req.setOrderId(orderId);
            req.setAppId(appId);
            // The version comes from the application context, not the caller's context, so it is
            // available even when no Activity is passed.
            String version = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
            req.setAppVersion(version);
            Activity ctx = null;
            if (context != null && context instanceof Activity){
                ctx = (Activity)context;
            }
            // With a non-Activity context the request is built but never sent, and the page still
            // gets the default success result.
            if (ctx != null)
                HJBSdk.instance.queryDailyCommission(ctx, req, null);
        } catch (Exception e) {
            MLog.error(TAG, e.toString());
            // Any failure while reading the JSON or building the request gives code -1, and the
            // callback is still answered below.
            resultData.code = -1;
        }
        if (callback != null){
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
