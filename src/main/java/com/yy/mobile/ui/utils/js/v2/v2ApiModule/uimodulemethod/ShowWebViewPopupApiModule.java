/*
 * Implements ui.showWebPopupWindow: it parses the JSON into a WebViewPopupParam with Gson and, on
 * the UI thread of the calling FragmentActivity, asks the IWebViewPopupCore component to show the
 * popup. The return value is always the JSON for true, even when no popup appears; failures are
 * reported only through the callback, which then receives false. With no network a toast is shown
 * and the call returns before parsing, with no callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.webview.popup.IWebViewPopupCore;
import com.yymobile.core.webview.popup.WebViewPopupParam;

import java.lang.reflect.Type;

/**
 * web弹窗
 */
public class ShowWebViewPopupApiModule {

    public static final String TAG = "ShowWebViewPopupApiModule";
    private static final String description = "显示出一个web弹窗";

    @JsMethod(module = "ui", methodName = "showWebPopupWindow", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.CROSS_PROCESS_CONTEXT) final Context activity,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info(TAG, "WebViewPopupApiModule_param=%s", param);
        boolean success = true;
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            SingleToastUtil.showToast(R.string.str_network_not_capable);
            return JsonParser.toJson(success);
        }
        try {
            // The TypeToken yields WebViewPopupParam as a Type; Gson maps JSON keys onto its
            // fields by name.
            Type stringStringMap = new TypeToken<WebViewPopupParam>() {}.getType();
            Gson gson = new Gson();
            final WebViewPopupParam webViewPopupParam = gson.fromJson(param, stringStringMap);
            if (activity != null && activity instanceof FragmentActivity) {
                FragmentActivity activityCompat = (FragmentActivity) activity;
                // runOnUiThread runs the task at once when already on the main thread and
                // otherwise posts it; an exception thrown inside the posted task is not caught by
                // this try.
                activityCompat.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IWebViewPopupCore webViewPopupView = ICoreManagerBase.getCore(IWebViewPopupCore.class);
                        webViewPopupView.showWebViewPopupComponent((FragmentActivity) activity, webViewPopupParam);
                    }
                });
            } else {
                // A null context or one that is not a FragmentActivity reports false to
                // JavaScript.
                h5SystemCallBack(callback, false);
            }
        } catch (Throwable e) {
            h5SystemCallBack(callback, false);
            MLog.error(TAG,e);
        }
        return JsonParser.toJson(success);
    }

    /**
     * Sends the bare JSON boolean, true or false, without the single quotes used elsewhere in this
     * package.
     */
    private void h5SystemCallBack(IApiModule.IJSCallback callback, boolean result) {
        if (callback != null) {
            callback.invokeCallback(JsonParser.toJson(result));
        }
    }
}
