/*
 * Registers ui.closeWebPage, which closes the page indirectly by posting a close-web event on the
 * default RxBus. The subscribers to that event do the closing. The page receives a default result
 * right after posting, without waiting for any subscriber to act.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelTurntableClient_onJsCallCloseWeb_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * <p> 关闭web界面 </p>
 *      1 关闭web界面，不用传入任何参数
 */
public class CloseWebPage {
    private static final String TAG = "CloseWebPage";

    private static final String description = "关闭Web页面";

    @JsMethod(module = "ui", methodName = "closeWebPage",
            description = description)
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        // The verbose log is built only when the log level lets verbose output through.
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose(TAG, "invoke closeWebPage");

        ResultData resultData = new ResultData();

        RxBus mRxBus = RxBus.getDefault();
        // The event carries no fields, so the page cannot pick which web view closes. The result
        // stays at its default whatever happens.
        mRxBus.post(new IChannelTurntableClient_onJsCallCloseWeb_EventArgs());

        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
