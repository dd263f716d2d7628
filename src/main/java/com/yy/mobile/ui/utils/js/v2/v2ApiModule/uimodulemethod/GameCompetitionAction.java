/*
 * Forwards a page's competition action to the client by posting a GameCompetitionActionEventArgs
 * on the default RxBus, then replies with an empty ResultData through the callback, in single
 * quotes, and through the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.event.GameCompetitionActionEventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Web通知客户端完成
 */
public class GameCompetitionAction {

    private static final String TAG = "GameCompetitionAction";

    @JsMethod(module = "ui", methodName = "onCompetitionAction", description = "赛事插件，Web通知客户端完成")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String json,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        MLog.info(TAG, "onCompetitionAction: param=%s", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-integer "action" becomes -1, and -1 is still posted as an event.
            int action = jsonObject.optInt("action", -1);
            RxBus.getDefault().post(new GameCompetitionActionEventArgs(action));
        } catch (Throwable e) {
            // Malformed JSON is only logged and no event is posted, yet the callback and return
            // value match the success case.
            MLog.error(TAG, e);
        }
        // The result is built after the try, so the page gets the same reply whether or not the
        // event was posted.
        ResultData result = new ResultData();
        if (null != jsCallback) {
            jsCallback.invokeCallback("'" + JsonParser.toJson(result) + "'");
        }
        return JsonParser.toJson(result);
    }

    private static final String description = "赛事插件，Web通知客户端完成";
}
