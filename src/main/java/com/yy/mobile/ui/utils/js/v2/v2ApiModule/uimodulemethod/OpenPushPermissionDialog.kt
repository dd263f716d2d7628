/*
 * Lets web content open the notification-permission dialog through NotifyDialogCore, passing
 * IGuidePop.FROM_STAR_TAB as the source; if getCore returns null, the call does nothing.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.yy.mobile.plugin.main.events.NotifyDialogCore
import com.yy.mobile.ui.pop.IGuidePop
import com.yymobile.core.ICoreManagerBase

class OpenPushPermissionDialog {

    companion object{
        const val TAG = "OpenPushPermissionDialog"
        const val description = "打开通知权限对话框"
    }


    @JsMethod(
        module = "ui",
        methodName = "openPushPermissionDialog",
        description = description,
    )
    open fun openPushPermissionDialog() {
        ICoreManagerBase.getCore(NotifyDialogCore::class.java)?.showNotifyDialog(IGuidePop.FROM_STAR_TAB)
    }


}
