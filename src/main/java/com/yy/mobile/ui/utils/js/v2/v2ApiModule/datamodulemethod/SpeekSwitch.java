/*
 * Maps a numeric type from JavaScript to a speaking-control command sent through the live plugin
 * proxy: 0 applies to speak, 1 cancels waiting and 2 ends speaking. Both the callback and the
 * return value are always an empty string, so JS gets no sign of whether a command was sent.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.proxy.ILivePluginProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发言控制
 */
public class SpeekSwitch {

    private static final String TAG = "SpeekSwitch";

    private static final String description = "发言控制";

    @JsMethod(module = "data", methodName = "speekSwitch", description = description)
    public String speekSwitch(
            @Param(type = ParamType.JSON_PARAM)
                    String data,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback
    ) {
        MLog.info(TAG, "speekSwitch");
        try {
            JSONObject dataObj = new JSONObject(data);
            // getInt throws JSONException when type is missing or not numeric; that is logged and
            // no command is sent.
            int type = dataObj.getInt("type");
            switch (type) {
                case 0: //申请发言
                    // Each command is passed a one-element argument array holding an empty string.
                    ICoreManagerBase.getCore(ILivePluginProxy.class).operatorByCmd("cmdApplyForSpeaking", new Object[]{""});
                    break;
                case 1: //取消发言
                    ICoreManagerBase.getCore(ILivePluginProxy.class).operatorByCmd("cmdCancelWaitting", new Object[]{""});
                    break;
                case 2: // 结束发言
                    ICoreManagerBase.getCore(ILivePluginProxy.class).operatorByCmd("cmdEndSpeaking", new Object[]{""});
                    break;
                // Any other type value is ignored without logging.
                default:
                    break;
            }

        } catch (JSONException e) {
            MLog.error(TAG, "speekSwitch json error");
        }

        if (callback != null) {
            callback.invokeCallback("");
        }
        return "";
    }
}
