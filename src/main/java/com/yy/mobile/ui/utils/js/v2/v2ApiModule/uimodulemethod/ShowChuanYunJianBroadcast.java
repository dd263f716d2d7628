/*
 * Implements ui.showChuanYunJianBroadcast. It reads uid, nick and content from the page's JSON and
 * posts them on the RxBus as a public-chat message event for subscribers to display. The same
 * result JSON is passed, unquoted, to the callback and returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_showPublicChatMessage_EventArgs;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class ShowChuanYunJianBroadcast {

    private static final String TAG = "ShowChuanYunJianBroadcast";
    private static final String description = "添加穿云箭广播到公屏";

    @JsMethod(module = "ui", methodName = "showChuanYunJianBroadcast",description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                                    @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        try {
            JSONObject object = new JSONObject(jsonParam);
            // Missing fields become empty strings, and StringUtils.safeParseLong turns the uid
            // string into a long before the post.
            String uidString = object.optString("uid", "");
            String nick = object.optString("nick", "");
            String content = object.optString("content", "");
            RxBus.getDefault().post(new IWebViewClient_showPublicChatMessage_EventArgs(StringUtils.safeParseLong(uidString), nick, content));
        } catch (Exception e) {
            // Input that cannot be parsed as a JSON object skips the post and yields code -1.
            MLog.error(TAG, e);
            resultData.code = -1;
        }
        final String resultStr = JsonParser.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback(resultStr);
        }
        return resultStr;
    }
}
