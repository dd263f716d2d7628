/*
 * Receives login/bind-mobile page events from JS. Each event is forwarded to HiidoUtils statistics
 * together with the login type held by LgnBindMobLoginTypeStore. The event's "type" field selects
 * which report is sent; nothing is returned and the callback is unused.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.login.LgnBindMobLoginTypeStore
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback
import com.yy.mobile.util.log.MLog
import com.yymobile.core.statistic.HiidoUtils
import org.json.JSONObject

class OnLgnBindMobEvent {

    companion object{
        const val TAG = "OnLgnBindMobEvent"
        const val description  = "登录相关事件统计"
    }

    @JsMethod(module = "data", methodName = "onLgnBindMobEvent", description = description)
    fun onLgnBindMobEvent(@Param(type = ParamType.JSON_PARAM) param: String?, @Param(type = ParamType.JS_CALLBACK) callback: IJSCallback?) {
        MLog.info(TAG, "param:${param}")
        try {
            val pramObj = JSONObject(param)
            // getString throws when "type" is absent, so such calls are only logged by the catch
            // below.
            val type = pramObj.getString("type")
            val loginType = LgnBindMobLoginTypeStore.getLoginType()
            MLog.info(TAG, "loginType:$loginType")
            // Only these three type strings, matched exactly as written, trigger a report; any
            // other value is ignored.
            when(type){
                "pageLoad"->reportPageLoad(loginType)
                "mobileFocus"->reportMobileFocus(loginType)
                "comfirmClick"->reportConfirmClick(loginType)
            }
        }catch (e : Exception){
            MLog.error(TAG, "error=${e}")
        }
    }

    /**
     *  上报手机号码输入框聚焦
     */
    private fun reportMobileFocus(loginType : String){
        // Each report method passes the same first id and its own second code unchanged to
        // sendEventStatistic.
        HiidoUtils.sendEventStatistic("51410", "0005",loginType)
    }

    /**
     *  上报手机号码确认弹窗点击
     */
    private fun reportConfirmClick(loginType : String){
        HiidoUtils.sendEventStatistic("51410", "0006",loginType)
    }

    /**
     *  上报登录弹窗展示
     */
    private fun reportPageLoad(loginType : String){
        HiidoUtils.sendEventStatistic("51410", "0001",loginType)
    }
}
