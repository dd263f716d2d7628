/*
 * Logs a failed next-beauty request at info level; its declared type also accepts a null
 * throwable.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal val NextBeautyReqErrorConsumer: Consumer<in Throwable?> = Consumer {
    MLog.info("FaceValueViewModel", "nextBeautyReq failed:$it")
}
