/*
 * Answers ui.getScreenSizePX with the screen size in physical pixels as JSON keys w and h. The top
 * inset, taken from the window's visible display frame, is subtracted from the height. Cached
 * ILivePluginCore dimensions win when both are non-zero; otherwise the screen is measured and its
 * short side is reported as w. The JSON is passed quoted to the callback and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Window;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;

import org.json.JSONObject;

/**
 * 获取屏幕尺寸大小（像素）
 * webcallback返回格式为json
 * {
 * "w":720,
 * "h":1230
 * }：尺寸大小
 */
public class GetScreenSizePX {
    @JsMethod(module = "ui", methodName = "getScreenSizePX", description = "获取屏幕尺寸")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {
        JSONObject jsonObject = new JSONObject();

        int tempw = 0;
        int temph = 0;
        Rect rectangle = new Rect();
        Activity act = null;
        // Without an Activity there is no window to measure, so null is returned and the callback
        // is never invoked.
        if (context instanceof Activity) {
            act = (Activity) context;
        } else {
            return null;
        }

        Window window = act.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        //取得状态栏高度,需要从窗口高度中减掉
        int topheight = rectangle.top;

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "webviewcontrol:topheight" + topheight);
        }

        try {
            //使用预先缓存的width，height
            int width = ICoreManagerBase.getCore(ILivePluginCore.class).getWebViewControllerScreenWidth();
            int height = ICoreManagerBase.getCore(ILivePluginCore.class).getWebViewControllerScreenHeight();

            // Unlike the dp variant, the inset is subtracted from the cached height too. Example:
            // cached 720 x 1280 with top 50 gives w 720 and h 1230.
            if (width != 0 && height != 0) {
                jsonObject.put("w", width);
                jsonObject.put("h", height - topheight);
            } else if (context != null) {
                tempw = ResolutionUtils.getScreenWidth(context);
                temph = ResolutionUtils.getScreenHeight(context);
                //竖屏
                if (tempw < temph) {
                    jsonObject.put("w", tempw);
                    jsonObject.put("h", temph - topheight);
                } else {
                    jsonObject.put("w", temph);
                    jsonObject.put("h", tempw - topheight);
                }
            }

            if (iJSCallback != null) {
                iJSCallback.invokeCallback(JSONObject.quote(jsonObject.toString()));
            }
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "webviewcontrol:screentsize" + jsonObject.toString());
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        return JsonParser.toJson(jsonObject.toString());
    }

    private static final String TAG = "GetScreenSizePX";
    private static final String description = "获取屏幕尺寸";
}
