/*
 * Reports the on-screen frame of the auxiliary video view to a page. It reads the x, y, w and h
 * values from the auxiliary video view core, and adds the display density as "scale" when the
 * context is an Activity. The JSON goes to the callback as a quoted string, and the method returns
 * it through JsonParser.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.meidabasicvideoview.IMediaAuxiliaryVideoViewFrameCore;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;

import org.json.JSONObject;

/**
 * 通过JS获取二麦视频在屏幕中的坐标
 */
public class GetAuxiliaryVideoViewFrame {
    private static final String TAG = "GetAuxiliaryVideoViewFrame";

    @JsMethod(module = "ui", methodName = "getAuxiliaryVideoViewFrame", description = "获取二麦视频坐标")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        IMediaAuxiliaryVideoViewFrameCore iMediaAuxiliaryVideoViewFrameCore = ICoreManagerBase.getCore(IMediaAuxiliaryVideoViewFrameCore.class);
        // With no core or no frame, the method returns an empty string and never calls the
        // callback.
        if(iMediaAuxiliaryVideoViewFrameCore == null){
            return "";
        }

        MediaVideoViewSite mediaVideoViewSite = iMediaAuxiliaryVideoViewFrameCore.getAuxiliaryVideoViewFrame();

        if(mediaVideoViewSite == null) {
            return "";
        }

        try {
            Activity activity = (context != null && context instanceof Activity ? (Activity) context : null);
            jsonObject.put("x",mediaVideoViewSite.getViewX());
            jsonObject.put("y",mediaVideoViewSite.getViewY());
            jsonObject.put("w",mediaVideoViewSite.getVideoWidth());
            jsonObject.put("h",mediaVideoViewSite.getVideoHeight());

            // Without an Activity, the "scale" key is left out entirely rather than set to 1.0.
            if(activity != null ){
                jsonObject.put("scale",activity==null?1.0:activity.getResources().getDisplayMetrics().density);
            }

            if (null != jsCallback) {
                jsCallback.invokeCallback(JSONObject.quote(jsonObject.toString()));
            }

        } catch (Throwable e) {
            // An exception is only logged, and the return then carries whatever keys were already
            // put.
            MLog.error(TAG, e);
        }
        return JsonParser.toJson(jsonObject.toString());
    }
    private static final String description = "获取二麦视频坐标";
}
