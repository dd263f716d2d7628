/*
 * Registers ui.commitCommissionRecording, which opens the HJB SDK's commission history query for
 * the logged-in user. It reads an optional appId from the JSON parameter. It then builds a BaseReq
 * from the login web token, passport, uid and local app version, and passes it to HJBSdk only when
 * the context is an Activity. Any exception is logged and swallowed. Whatever happened, a present
 * callback gets the same default result in single quotes, and the return value is unquoted.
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
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;

import org.json.JSONObject;

/**
 * <p> 查询每日交易明细 </p>
 *      1.提现明细接口
 */
public class CommitCommissionRecording {

    private static final String TAG = "CommitCommissionRecording";

    private static final String description = "查询每日交易明细";


    @JsMethod(module = "ui", methodName = "commitCommissionRecording",
            description = description)
    public String invoke( @Param(type = ParamType.JSON_PARAM) String param,
                          @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                          @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        ResultData resultData = new ResultData();

        try {

            // A null or malformed param throws here, so the request is never built or sent, and
            // the page still gets the default result.
            JSONObject jsonObject = new JSONObject(param);

            // A missing appId becomes an empty string. For example, {"appId":"X"} sends X, while
            // {} falls back to JBMUSIC below.
            String hjb_app_id = jsonObject.optString("appId", "");

            String mWebToken = LoginProtocol.Factory.get().getWebToken();

            //用户信息,初始化
            BaseReq userInfo = new BaseReq();
            userInfo.setTicket(mWebToken);
            userInfo.setYyPassport(CoreFactory.getCore(ILoginCore.class).getPassport());
            // The numeric uid is turned into its decimal string by concatenating it with an empty
            // string.
            userInfo.setYyUid(LoginUtil.getUid() + "");


            String currentVersion = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
            userInfo.setAppVersion(currentVersion);
            userInfo.setAppId(StringUtils.isEmptyString(hjb_app_id)?"JBMUSIC":hjb_app_id);

            Activity mContext =null;
            if (context != null && context instanceof Activity) {
                mContext = (Activity) context;
            }

            // With a null or non-Activity context, the query is skipped without any log or change
            // to the result.
            if (mContext != null) {
                HJBSdk.instance.queryCommissionHistory(mContext, userInfo, null);
            }

        } catch (Exception e) {
            MLog.error(TAG, e.toString());
        }

        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
