/*
 * Exposes a JavaScript bridge call in the "ui" module that asks the navigation API to return to
 * the main screen. It only does this when the page's context is an Activity, and then reports a
 * result to the page. The same ResultData object is both sent to the callback and returned. If the
 * context is not an Activity, the call logs an error and sets the result code to -1.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;

/**
 * <p> 关闭所有子窗口 </p>
 *      1 关闭所有子窗口, 跳转到主页
 */
public class CloseAllWindow {
    private static final String TAG = "CloseAllWindow";

    private static final String description = "关闭当前所有子界面,打开主界面";

    @JsMethod(module = "ui", methodName = "closeAllWindow",
            description = description)
    public ResultData invoke ( @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                               @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose("shobal", "invoke closeAllWindow");

        // The result starts with its default code. Only the invalid-context branch changes it, so
        // a missing navigation API still reports the default.
        ResultData resultData = new ResultData();

        Activity act = null;
        if (context != null && context instanceof Activity)
            act = (Activity) context;

        // A null context, or one that is not an Activity, leaves act null, so navigation is
        // skipped and the page gets -1.
        if (act == null || !(act instanceof Activity)) {
            MLog.error(TAG, "stop invoke popViewController,invalid context.");
            resultData.code = -1;
        } else {

            NavigationUtilApi tempApi = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
            // getApi can yield null when no NavigationUtilApi is available; the call then does
            // nothing but still answers the callback.
            if (tempApi != null) {

                tempApi.toMain(act);
            }
        }

        // 结果用单引号包裹后回传给H5
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return resultData;
    }
}
