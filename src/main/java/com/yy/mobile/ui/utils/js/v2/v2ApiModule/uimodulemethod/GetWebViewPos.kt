/*
 * Reports the WebView's position in its window, and its size, to a JavaScript caller. The
 * UiJsParam holder supplies an IWebviewCommonMethod, whose webView provides the location, width
 * and height. The result goes to the callback as a quoted JSON string. If any link in that chain
 * is missing, only webViewX and webViewY are sent, both 0.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.ui.webview.jsParam.UiJsParam
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.log.MLog
import org.json.JSONObject

class GetWebViewPos {
    companion object {
        private const val description = "关闭openActWindow弹窗"
    }

    @JsMethod(
        module = "ui",
        methodName = "getWebViewPosInWindow",
        description = description,
    )
    open fun invoke(
        @Param(
            type = ParamType.JS_CALLBACK
        )
        cb: IApiModule.IJSCallback?,
        @Param(
            type = ParamType.JS_PARAM
        )
        uiJsParam: UiJsParam?
    ) {
        val json = JSONObject()
        // Starts at (0, 0) so coordinates are still reported when no WebView is found;
        // getLocationInWindow puts x in index 0 and y in index 1.
        val webViewLoc = intArrayOf(0, 0)
        if (uiJsParam?.mWebviewCommonMethodHolder != null) {
            // The cast is to a nullable type, so a null value falls through to the check below
            // instead of throwing.
            val commonMethod = uiJsParam.mWebviewCommonMethodHolder!!.get() as IWebviewCommonMethod?
            if (commonMethod != null) {
                commonMethod.webView?.run {
                    getLocationInWindow(webViewLoc)
                    // webViewW and webViewH are only added when the WebView exists, so callers
                    // can't count on them being present.
                    json.put("webViewW", width)
                    json.put("webViewH", height)
                }
            }
        }
        MLog.info("GetWebViewPos", "(${webViewLoc[0]}, ${webViewLoc[1]})")
        json.put("webViewX", webViewLoc[0])
        json.put("webViewY", webViewLoc[1])
        cb?.let {
            // JSONObject.quote escapes the JSON text into a string literal, so the callback
            // receives a string such as "{\"webViewX\":0,\"webViewY\":120}" rather than an object.
            it.invokeCallback(JSONObject.quote(json.toString()))
        }
    }
}
