/*
 * Logs info messages under the MessageNotifyActivity tag.
 */
package com.yy.mobile.ui.messagenotifycenter.view

import com.yy.mobile.util.log.MLog

internal object NormalLogPrinter : (String) -> Unit{
    override fun invoke(message: String) {
        MLog.info("MessageNotifyActivity", message)
    }
}
