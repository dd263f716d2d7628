/*
 * Answers the JS method "data.isPluginLoaded" by passing the "pluginId" field of a JSON parameter
 * to SmallProxy.isPluginLoaded. The result goes to the callback and the caller as the unquoted
 * text "true" or "false".
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.small.SmallProxy;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 *查询手Y插件是否已加载.
 */
public class IsPluginLoaded
{
    private static final String TAG = "IsPluginLoaded";
    private static final String description = "查询手Y插件是否已加载";

    @JsMethod(module = "data", methodName = "isPluginLoaded", description = description)
    public String isPluginLoaded(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback)
    {
        String isLoaded;
        try
        {
            JSONObject paramObj = new JSONObject(param);
            String pluginId = paramObj.getString("pluginId");
            MLog.info(TAG, "isPluginLoaded: pluginId = " + pluginId);
            boolean res = SmallProxy.isPluginLoaded(pluginId);
            isLoaded =  String.valueOf(res);
        }
        catch (Throwable e)
        {
            // Any Throwable, whether from a malformed param, a missing pluginId or the plugin
            // lookup itself, is reported as "false". Callers therefore cannot tell an error from
            // an unloaded plugin.
            MLog.error(TAG, "isPluginLoaded error=" + (null == e ? "null" : e.getMessage()));
            isLoaded =  String.valueOf(false);
        }

        MLog.info(TAG, "isPluginLoaded = " + isLoaded);
        if (callback != null)
        {
            callback.invokeCallback(isLoaded);
        }
        return isLoaded;
    }

}
