/*
 * Lets web content send the user to the system notification permission page. The settings page is
 * opened from the current activity only when isNotificationEnable reports notifications are off.
 * The JSON parameter and callback are never read, and the call always returns an empty string.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.ui.notify.NotificationsUtils
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.log.MLog

class GotoNotificationSystemSetting {
    companion object {
        private const val TAG = "GotoNotificationSystemSetting"
        private const val DESCRIPTION = "去通知权限设置页"
    }


    @JsMethod(
        module = "ui",
        methodName = "gotoNotificationSystemSetting",
        description = DESCRIPTION,
    )
    open fun gotoSystemSetting(
        @Param(
            type = ParamType.JSON_PARAM
        )
        param: String?,
        @Param(
            type = ParamType.JS_CALLBACK
        )
        jsCB: IApiModule.IJSCallback?
    ): String {
        MLog.info(TAG, "gotoNotificationSystemSetting..")
        // When notifications are already enabled, nothing happens beyond the log line above.
        if (!NotificationsUtils.isNotificationEnable()) {
            MLog.info(TAG, "!isNotificationEnable..")
            NotificationsUtils.toNotificationPermissionSetting(YYActivityManager.currentActivity)
        }
        return "";
    }
}
