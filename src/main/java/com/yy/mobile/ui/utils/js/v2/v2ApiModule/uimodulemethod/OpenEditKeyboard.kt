/*
 * Opens an input dialog over a FragmentActivity and returns what the user submits to web content.
 * Hint, content and ime_style are read from the JSON parameter and set on WebViewDialogFragment
 * before it is shown. The callback fires later, from enterCallback, with the entered text in
 * ResultData.data. The method returns its ResultData at once, before any text is entered. With any
 * other kind of context, nothing is shown and no callback is made.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.view.WebViewDialogFragment
import com.yy.mobile.ui.webview.jsParam.UiJsParam
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import org.json.JSONObject

class OpenEditKeyboard {

    private val TAG = "OpenEditKeyboard"

    private val description = "打开编辑输入"

    @JsMethod(
        module = "ui",
        methodName = "openEditKeyboard",
        description = "打开编辑输入",
    )
    fun invoke(
        @Param(
            type = ParamType.JSON_PARAM
        )
        jsParam: String?,
        @Param(
            type = ParamType.CONTEXT
        )
        activity: Context?,
        @Param(
            type = ParamType.JS_CALLBACK
        )
        cb: IApiModule.IJSCallback?,
        @Param(
            type = ParamType.JS_PARAM
        )
        uiJsParam: UiJsParam?
    ): ResultData {
        val resultData = ResultData()
        try {
            val jsonObject = JSONObject()
            if (activity != null && activity is FragmentActivity) {
                val fragment = WebViewDialogFragment()
                // JSONObject throws for a null or malformed string; the Throwable catch below
                // turns that into code -1.
                val paramObj = JSONObject(jsParam)
                val hint = paramObj.optString("hint","")

                val content = paramObj.optString("content","")
                //键盘样式
                val imeType = paramObj.optInt("ime_style",0)
                fragment.setHint(hint)
                fragment.setContent(content)
                fragment.setImeType(imeType)

                fragment.show(activity.getSupportFragmentManager(), "webview_edit");

                // The listener writes into the same resultData the method already returned, so
                // each enterCallback call overwrites data and triggers another JS callback.
                fragment.setEnterCallback(object : WebViewDialogFragment.WebViewEnterCallback{
                    override fun textChangeCallback(content: String) {

                    }

                    override fun enterCallback(content: String) {
                        resultData.data = content
                        // The JSON is wrapped in single quotes so the callback receives it as a JS
                        // string literal.
                        cb?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
                    }

                    override fun closeCallback() {
                        //关闭时不回调
                    }

                })

            }
        } catch (throwable: Throwable) {
            // On failure the callback gets code -1 and the exception's toString text.
            MLog.error(TAG, throwable)
            resultData.code = -1
            resultData.msg = throwable.toString()
            cb?.invokeCallback(JsonParser.toJson(resultData))
        }
        return resultData
    }

}
