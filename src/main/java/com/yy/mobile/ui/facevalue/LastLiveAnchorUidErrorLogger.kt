/*
 * RxJava error consumer that logs the throwable at info level under the FaceValueActivity tag.
 */
package com.yy.mobile.ui.facevalue

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object LastLiveAnchorUidErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.info("FaceValueActivity", "registerEvent lastAnchorUid error :$t")
    }
}
