/*
 * Logs a failed leave-event send at info level; the error stops here and is not propagated.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal val SendLeaveEventErrorConsumer: Consumer<in Throwable> = Consumer {
    MLog.info("FaceValueViewModel", "sendLeaveEvent failed:$it")
}
