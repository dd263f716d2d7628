/*
 * Shared error handler for live-list requests: it logs the throwable under FollowCoreImpl's tag
 * and posts the same RequestFollowLiveErrorEvent used for nonzero results.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.RxBus
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

object RequestFollowLiveErrorConsumer: Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info(FollowCoreImpl.TAG, "requestFollowLive error " + it.toString())
        RxBus.getDefault().post(RequestFollowLiveErrorEvent())
    }
}
