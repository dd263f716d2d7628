/*
 * Logs a failed like-count request with the throwable text at info level; it is not rethrown.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal val LikeCountReqErrorConsumer: Consumer<in Throwable> = Consumer {
    MLog.info("FaceValueViewModel", "likeCountReq failed:$it")
}
