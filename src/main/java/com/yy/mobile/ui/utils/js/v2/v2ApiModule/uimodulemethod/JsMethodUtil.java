/*
 * Shared helpers for the ui module's JS methods: wrapping string lists into a callback payload,
 * posting work to the main thread, and pulling the web-API host, Activity or dialog manager out of
 * a UiJsParam. The getters read the holders in UiJsParam at call time, so a runnable posted
 * earlier sees whatever the holder contains when it runs. getJsSupportWebApi never returns null,
 * which lets callers invoke it without checks. getActivity and getDialogLinkManager can both
 * return null.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.activity.ActUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.util.valid.BlankUtil;
import com.yymobile.core.ICoreManagerBase;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsMethodUtil {
    private static final String TAG = "JsMethodUtil";

    /**
     * Sends code, data and message to the page as JSON wrapped in single quotes. Code is -1 when
     * BlankUtil reports the list blank and 1 otherwise, and a null list becomes an empty array;
     * for example ["a"] yields code 1, data ["a"] and an empty message. Nothing is sent when the
     * callback is null, and a JSON failure is only logged, with no callback.
     */
    public static void onCallBackWrap(List<String> data, IApiModule.IJSCallback callback) {
        if (callback != null) {
            JSONObject result = new JSONObject();
            try {
                result.put("code", BlankUtil.isBlank(data) ? -1 : 1);
                if (data == null) {
                    result.put("data", new JSONArray());
                } else {
                    JSONArray array = new JSONArray(data);
                    result.put("data", array);
                }
                result.put("message", "");
                callback.invokeCallback("'" + result.toString() + "'");
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "return data:" + result.toString());
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }

        }
    }


    // 切换到UI线程执行
    protected static void runOnUiThread(Runnable runnable) {
        // A null runnable is dropped silently; any other is posted to the main thread with zero
        // delay.
        if (runnable == null) return;
        YYTaskExecutor.postToMainThread(runnable, 0);
    }

    protected static boolean isJsSupportWebApiAvaliabel(UiJsParam jsParam) {
        // True only when the param, its holder and the held object are all present and the object
        // implements IJsSupportWebApi; get() is read afresh for each of these tests.
        return jsParam != null && jsParam.getMIJsSupportWebApiHolder() != null && jsParam.getMIJsSupportWebApiHolder().get() != null
                && jsParam.getMIJsSupportWebApiHolder().get() instanceof IJsSupportWebApi;
    }

    protected static IJsSupportWebApi getJsSupportWebApi(UiJsParam jsParam) {
        IJsSupportWebApi jsSupportWebApi;
        // When no usable host is held, a do-nothing implementation is returned, so callers never
        // get null and their calls are simply ignored.
        if (isJsSupportWebApiAvaliabel(jsParam)) {
            jsSupportWebApi = (IJsSupportWebApi) jsParam.getMIJsSupportWebApiHolder().get();
        } else {
            jsSupportWebApi = new IJsSupportWebApi() {

                @Override
                public void hideBackBtn() {

                }

                @Override
                public void showBackBtn() {

                }

                @Override
                public void setNavigationBar(String json, IApiModule.IJSCallback callback) {

                }

                @Override
                public void setNavigationRightButton(String json, IApiModule.IJSCallback callback) {

                }

                @Override
                public void showNobleRightButtonMore() {

                }

                @Override
                public void hideNobleRightButtonMore() {

                }

                @Override
                public void setNavigationBarTitle(String title) {

                }

                @Override
                public void setTitleWithBackground(String json, IApiModule.IJSCallback callback) {

                }

                public void onShortCutPayDialog(String json, IApiModule.IJSCallback callback) {

                }

                @Override
                public void setNavigationBarAppearance(String json, IApiModule.IJSCallback callback) {
                }
            };
        }
        return jsSupportWebApi;
    }

    protected static void finishActivity(UiJsParam jsParam) {
        Activity activity = null;
        // The holder's object is cast to Activity, so it must hold an Activity or nothing. Whether
        // finish happened is only logged, never reported back to the caller.
        if (jsParam != null && jsParam.getContextHolder() != null) {
            activity = (Activity) jsParam.getContextHolder().get();
        }
        if (activity != null) {
            activity.finish();
            MLog.info("UIModule", "success : Activity finished");
        } else {
            MLog.error("UIModule", "success : Activity is null");
        }
    }


    protected static Activity getActivity(UiJsParam uiJsParam) {
        Activity activity = null;
        if (uiJsParam != null && uiJsParam.getContextHolder() != null) {
            activity = (Activity) uiJsParam.getContextHolder().get();
        }

        // Unlike finishActivity, this also rejects an Activity that ActUtils.checkContextValid
        // judges invalid, returning null in that case.
        if (activity != null && ActUtils.INSTANCE.checkContextValid(activity)) {
            return activity;
        }

        return null;
    }

    protected static DialogLinkManager getDialogLinkManager(Context context) {
        IDialogLinkManagerCore pluginDialogLinkManagerCore = ICoreManagerBase.getCore(IDialogLinkManagerCore.class);
        DialogLinkManager mDLManager = pluginDialogLinkManagerCore.getDialogLinkManager();

        // The core's shared manager is preferred. Only when the core has none and a context is
        // given is a new DialogLinkManager built. Nothing here stores that new manager, so each
        // such call builds another one.
        if (mDLManager == null && (context != null)) {
            mDLManager = new DialogLinkManager(context);
        }
        return mDLManager;
    }
}
