/*
 * Answers a page's ui.isMinLive request by reporting whether the app is in a channel while outside
 * the live component. The flag goes only to the callback, as a quoted JSON string. The returned
 * string is the serialized ResultData. That result carries -1 when the context is not an Activity,
 * when the UI delegate is missing, or when anything throws.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.basic.DataHolder;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.channel.ChannelState;

import org.json.JSONObject;

public class IsMinLive {
    private static final String TAG = "IsMinLive";
    private static final String description = "判断直播间是否最小化模式";

    @JsMethod(module = "ui", methodName = "isMinLive", description = description)
    public String invoke(
            @Param(type = ParamType.CONTEXT) Context context,
            @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        JSONObject isMinLiveJson = new JSONObject();

        UIDelegate uiDelegate = null;

        if (jsParam != null) {
            uiDelegate = jsParam.getMUiDelegate();
        }

        try {
            Activity activity = null;
            if (context != null && context instanceof Activity) {
                activity = (Activity) context;
            }

            // Both an Activity context and a UI delegate are required, yet neither is used further
            // below, so this check only gates whether an answer is given at all.
            if (activity == null || uiDelegate == null) {
                MLog.error(TAG, "invoke isMinLive: contextHolder is null.");
                resultData.code = -1;
                return JsonParser.toJson(resultData);
            }

            boolean isMinLive = false;

            //直播间内
            ChannelState state = YYStore.INSTANCE.getState().getChannelState();
            // Minimized means in a channel but not inside the live component. For example,
            // isInLiveComponent false with state In_Channel gives true, while isInLiveComponent
            // true gives false whatever the channel state is.
            if ((!DataHolder.isInLiveComponent && state == ChannelState.In_Channel)) {
                isMinLive = true;
            }

            // The flag is stored as the string "1" or "0", not a number or boolean.
            // JSONObject.quote wraps the whole object in double quotes with its inner quotes
            // escaped, so the page receives a string literal that it must parse again.
            isMinLiveJson.put("isMinLive", String.valueOf(isMinLive ? 1 : 0));
            if (callback != null) {
                callback.invokeCallback(JSONObject.quote(isMinLiveJson.toString()));
            }
        } catch (Throwable e) {
            MLog.error(TAG, e);
            resultData.code = -1;
            return JsonParser.toJson(resultData);
        }
        return JsonParser.toJson(resultData);
    }
}
