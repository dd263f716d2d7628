/*
 * Singleton logger for failed show-event sends; it accepts a null throwable, which then appears as
 * null in the message.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal object SendShowEventErrorConsumer : Consumer<Throwable?> {
    override fun accept(it: Throwable?) {
        MLog.info("FaceValueViewModel", "sendShowEvent failed:$it")
    }
}
