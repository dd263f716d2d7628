/*
 * Logs a failed push-material-info request at error level, passing the throwable itself rather
 * than its string form.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal val PushMaterialInfoReqErrorConsumer: Consumer<Throwable> = Consumer {
    MLog.error("FaceValueViewModel", "pushMaterialInfoReq failed", it)
}
