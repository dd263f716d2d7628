/*
 * Handles ui.setNavigationBarTitle. The JSON argument is parsed inside a Runnable passed to
 * JsMethodUtil.runOnUiThread, and its "title" is handed to the web API obtained from uiJsParam
 * when JsMethodUtil reports one available. The callback and return value come from a result that
 * the title step never touches, so they do not say whether the title was applied.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class OnSetNavigationBarTitle {
    private static final String TAG = "OnSetNavigationBarTitle";
    private static final String description = "设置导航栏标题";

    @JsMethod(
            module = "ui", methodName = "setNavigationBarTitle",
            description = description
    )
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String jsonParam,
                              @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                              @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info("jsdev", "invoke onSetNavigationBarTitle：" + jsonParam);
        ResultData resultData = new ResultData();
        // The parameters are final because the anonymous Runnable captures them. The change goes
        // through runOnUiThread because Android views may only be changed on the UI thread.
        JsMethodUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(jsonParam);
                    // getString throws on a missing "title". That exception lands in the catch
                    // below and is only logged.
                    if (object.getString("title") != null && JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                        JsMethodUtil.getJsSupportWebApi(uiJsParam).setNavigationBarTitle(object.getString("title"));
                    }
                } catch (Exception e) {
                    MLog.error(TAG, "error jsSupportWebAcitivity is null", e);
                }
            }
        });

        //2、call js callback with return json data
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
