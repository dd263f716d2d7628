/*
 * Logs the throwable under a getLocationInfo failed message at info level; nothing is retried
 * here.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal val QueryAnchorListInfoErrorConsumer: Consumer<Throwable> = Consumer {
    MLog.info("FaceValueViewModel", "getLocationInfo failed:$it")
}
