/*
 * Answers the web page's ui.getScreenSize call with the screen width and height in
 * density-independent units, as a JSON object with keys w and h. It prefers the width, height and
 * scale cached by ILivePluginCore. Only when the cached width or height is zero does it measure
 * the Activity's screen, reporting the short side as w and the long side minus the status bar as
 * h. The same JSON is passed to the callback as a quoted string and is also the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;

import org.json.JSONObject;

/**
 * 获取屏幕尺寸大小
 * webcallback返回格式为json
 * {
 * "w":360,
 * "h":615
 * }：尺寸大小
 */
public class GetScreenSize {

    /**
     * Any exception is logged and the partly filled object is still returned; in that case the
     * callback is invoked only if the failure came after it.
     */
    @JsMethod(module = "ui", methodName = "getScreenSize", description = "获取屏幕尺寸")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {
        JSONObject jsonObject = new JSONObject();

        int tempw = 0;
        int temph = 0;
        Rect rectangle = new Rect();
        try {
            Activity act = null;
            // A non-Activity context leaves act null, so the fallback measurement is skipped and
            // the result stays an empty object unless cached values exist.
            if (context != null && context instanceof Activity) {
                act = (Activity) context;
            }

            Window window = null;
            if (act != null) {
                window = act.getWindow();
            }
            if(window != null)
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            //取得状态栏高度,需要从窗口高度中减掉
            ScreenUtil.getInstance();
            // The status bar height is in pixels and is subtracted only in the fallback branch,
            // never from the cached height.
            int topheight = ScreenUtil.getStatusBarHeight();

            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "webviewcontrol:topheight" + topheight);
            }

            int width = ICoreManagerBase.getCore(ILivePluginCore.class).getWebViewControllerScreenWidth();
            int height = ICoreManagerBase.getCore(ILivePluginCore.class).getWebViewControllerScreenHeight();
            float density = ICoreManagerBase.getCore(ILivePluginCore.class).getWebViewControllerScreenScale();

            //使用预先缓存的width，height
            if (width != 0 && height != 0) {
                // A zero scale would make the division meaningless, so raw values are sent
                // instead. Example: 1080 px wide at scale 3 gives w 360.0, since the quotient is a
                // float and is not rounded.
                if(density != 0)
                {
                    jsonObject.put("w", width / density);
                    jsonObject.put("h", height / density);
                }
                else {
                    jsonObject.put("w", width);
                    jsonObject.put("h", height);
                }
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                if (act != null) {
                    if (act.getWindowManager() != null && act.getWindowManager().getDefaultDisplay() != null) {
                        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    }
                    //获取屏幕密度，是个缩放系数
                    density = dm.density;
                    MLog.info(TAG, "webviewcontrol:" + density);
                    tempw = ResolutionUtils.getScreenWidth(act);
                    temph = ResolutionUtils.getScreenHeight(act);
                    //竖屏
                    if (tempw < temph) {
                        if(density != 0) {
                            jsonObject.put("w", tempw / density);
                            jsonObject.put("h", (temph - topheight) / density);
                        }
                        else {
                            jsonObject.put("w", tempw);
                            jsonObject.put("h", (temph - topheight));
                        }
                    } else {
                        if(density != 0) {
                            jsonObject.put("w", temph / density);
                            jsonObject.put("h", (tempw - topheight) / density);
                        }
                        else {
                            jsonObject.put("w", temph);
                            jsonObject.put("h", (tempw - topheight) );
                        }
                    }
                }
            }

            if (iJSCallback != null) {
                // quote turns the JSON text into a JavaScript string literal, escaping its inner
                // quotes.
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

    /**
     * Tag for every log line written here.
     */
    private static final String TAG = "GetScreenSize";
    private static final String description = "获取屏幕尺寸";
}
