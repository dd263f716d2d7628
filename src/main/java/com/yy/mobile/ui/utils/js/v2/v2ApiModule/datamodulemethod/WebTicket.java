/*
 * Gives page script the web token of the logged-in user, or an empty string when nobody is logged
 * in. The callback receives the token JSON-quoted inside single quotes, URL-encoded first on SDK
 * levels above 18. The return value is always the plain quoted token.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import android.os.Build;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 用于请求服务器时的UDB验证ticket
 */
public class WebTicket {
    private static final String TAG = "WebTicket";
    private static final String description = "用于服务器请求时UDB验证的ticket";


    @JsMethod(module = "data", methodName = "webTicket", description = description)
    public String webTicket(
            @Param(type = ParamType.JSON_PARAM) String params,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback mJSCallback){

        // The token stays "" when not logged in, so the callback then receives '""'.
        String token = "";
        if (LoginUtil.isLogined()) {
            token = LoginProtocol.Factory.get().getWebToken();
        }
        if (mJSCallback != null) {
            try {
                // At API 18 and below the raw token is sent. Above that, UTF-8 URL encoding
                // escapes characters such as '+' as %2B and '/' as %2F.
                if (Build.VERSION.SDK_INT <= 18) {
                    mJSCallback.invokeCallback("'" + JSONObject.quote(token) + "'");
                } else {
                    mJSCallback.invokeCallback("'" + JSONObject.quote(URLEncoder.encode(token, "UTF-8")) + "'");
                }

            } catch (Throwable e) {
                // If encoding or the callback throws, the error is logged and the raw quoted token
                // is sent instead; a second throw from invokeCallback propagates out of this
                // method.
                MLog.error(TAG, e);
                mJSCallback.invokeCallback("'" + JSONObject.quote(token) + "'");
            }
        }
        // The return value is never URL-encoded, whatever the SDK level, and is returned even when
        // there is no callback.
        return JSONObject.quote(token);
    }
}
