/*
 * Bridges a web page's "ui.commitDailyCommission" call to the HJB SDK's instant withdrawal. It
 * reads the page's JSON fields, adds the current web token, passport and uid, and sends the
 * request only when the context is an Activity. The method returns a serialized default ResultData
 * at once. The SDK's result later reaches the page through the JS callback. Any exception while
 * parsing or building the request yields code -1, sent to both the callback and the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.hjbsdk.api.HJBSdk;
import com.yy.hjbsdk.api.callback.IDailyCommCallback;
import com.yy.hjbsdk.api.req.DailyCommReq;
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

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p> 即时提现 </p>
 */
public class CommitDailyCommission {

    private static final String TAG = "CommitDailyCommission";

    private static final String description = "即时提现";


    @JsMethod(module = "ui", methodName = "commitDailyCommission",
            description = description)
    public String invoke( @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                          @Param(type = ParamType.JSON_PARAM) String param,
                          @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        // Returned synchronously when no exception occurs, so its contents never carry the SDK's
        // outcome.
        ResultData resultData = new ResultData();

        try {

            JSONObject jsonObject = new JSONObject(param);

            // getString throws JSONException when a key is absent, so all five keys are required;
            // a missing one goes straight to the catch block.
            String accountType = jsonObject.getString("accountType");
            //应用ID
            String appid = jsonObject.getString("appId");
            ///提现金额
            String moneyAmount =   jsonObject.getString("moneyAmount");
            //流水号
            String orderId =jsonObject.getString("orderId");
            //提现时间
            String time =jsonObject.getString("nowTime");

            DailyCommReq dailyCommReq = new DailyCommReq();

            String mWebToken = LoginProtocol.Factory.get().getWebToken();
            //用户信息,初始化
            dailyCommReq.setTicket(mWebToken);
            dailyCommReq.setYyPassport(CoreFactory.getCore(ILoginCore.class).getPassport());
            dailyCommReq.setYyUid(LoginUtil.getUid() + "");
            dailyCommReq.setAccountType(accountType);
            dailyCommReq.setAppId(appid);
            // The amount arrives as text, e.g. "12.5" becomes 12.5; non-numeric text throws
            // NumberFormatException, handled by the catch below.
            dailyCommReq.setCutPoint(Double.parseDouble(moneyAmount));
            dailyCommReq.setOrderId(orderId);
            Date commissionTime=new Date();
            // nowTime must be a decimal string of milliseconds since the epoch, the unit
            // Date.setTime expects; a non-numeric string fails here.
            commissionTime.setTime(Long.parseLong(time));
            dailyCommReq.setReconciliationTime(commissionTime);
            String currentVersion = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
            dailyCommReq.setAppVersion(currentVersion);
            //提现接口回调
            IDailyCommCallback clientOpenCallback =new IDailyCommCallback() {
                @Override
                public void onResult(int i, Map<String, String> stringStringMap) {
                    if (callback != null) {
                        ResultData result = new ResultData(i);
                        result.data = stringStringMap;
                        // The JSON is wrapped in single quotes so the page receives it as a
                        // JavaScript string literal; the SDK's int code becomes ResultData's code
                        // and its map becomes data.
                        callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
                    }
                }

                @Override
                public void wxAuth(IWxAuthCallback iWxAuthCallback, Map<String, String> stringStringMap) {
                    // Builds a WxAuthInfo from the same web token, passport and uid used for the
                    // request.
                    String mWebToken = LoginProtocol.Factory.get().getWebToken();
                    WxAuthInfo userInfo=new WxAuthInfo();
                    //用户信息,初始化
                    userInfo.ticket = mWebToken;
                    userInfo.yyPassport =CoreFactory.getCore(ILoginCore.class).getPassport();
                    userInfo.yyUid = LoginUtil.getUid() + "";
                }
            };
            //判断提现的上下文
            Activity mContext =null;
            // Only an Activity context lets the SDK start the withdrawal.
            if (context != null && context instanceof Activity) {
                mContext = (Activity) context;
            }
            if (mContext == null) {
                // With no Activity, the default result is returned and neither the SDK nor the
                // callback is invoked.
                return JsonParser.toJson(resultData);
            } else {
                //提现
                HJBSdk.instance.dailyCommission(mContext, dailyCommReq, clientOpenCallback);
                //结果由提现接口回调告知页面
                return JsonParser.toJson(resultData);
            }
        }
        catch (Exception e){
            MLog.error(TAG,e.toString());
            // Marks failure; execution falls through to the code below only from this catch, since
            // both try branches return.
            resultData.code = -1;
        }
        if (callback != null) {
            // Reports the failure to the page through the same quoted-JSON format as the SDK
            // callback.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
