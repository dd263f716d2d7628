/*
 * Wraps MLog.error as a (String) -> Unit, logging under the MessageTemplateBaseVH tag.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import com.yy.mobile.util.log.MLog

internal object PrintErrLog : Function1<String, Unit> {
    override fun invoke(it: String) {
        MLog.error("MessageTemplateBaseVH", it)
    }
}
