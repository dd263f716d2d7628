/*
 * Appends a page-supplied string to the current WebView user agent. The web view is reached
 * through a weak reference in the call parameters. If the parameter object, the reference or its
 * target is absent, nothing is changed, no callback is made, and the empty JSON result is
 * returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.webkit.WebView;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 可以改变webView UA
 */
public class SetWebviewUA {
    private static final String TAG = "SetWebviewUA";


    private static final String description = "设置WebView用户代理";


    @JsMethod(module = "ui", methodName = "setWebviewUA", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback){

        ResultData resultData = new ResultData();

        // The holder is weak, so its target may already be gone; each absent step yields null
        // instead of throwing.
        WeakReference<IWebviewCommonMethod> mWebviewCommonMethodHolder = uiJsParam == null?null:uiJsParam.getMWebviewCommonMethodHolder();
        IWebviewCommonMethod iWebviewCommonMethod = mWebviewCommonMethodHolder == null?null:mWebviewCommonMethodHolder.get();
        if(iWebviewCommonMethod !=null){
            WebView webview = iWebviewCommonMethod.getWebView();

            MLog.info(TAG, "setWebViewUA:"+param);
            String ua = null;
            try {
                JSONObject jsonObj = new JSONObject(param);
                // A missing "ua" key yields optString's default value rather than an exception.
                ua = jsonObj.optString("ua");
            } catch (JSONException e ) {
                // On bad JSON the page gets "0" and the method returns "0" instead of JSON.
                if(callback != null) {
                    callback.invokeCallback("0");
                }
                return "0";
            }

            // No separator is inserted: a current agent "A" and a page value " B" become "A B", so
            // the page must supply its own leading space.
            if(webview!=null) {
                //在当前UA后面追加页面传入的UA串
                webview.getSettings().setUserAgentString(webview.getSettings().getUserAgentString() + ua);
            }

            if(callback != null) {
                // The callback reports "1" only when there was a web view to update and "0" when
                // getWebView returned null, while the return value stays the empty JSON result.
                callback.invokeCallback(webview!=null?"1":"0");
            }

        }


        return JsonParser.toJson(resultData);
    }



}
