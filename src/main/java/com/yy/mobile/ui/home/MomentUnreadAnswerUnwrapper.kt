package com.yy.mobile.ui.home

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps the unread-count query's answer: whether the moment tab shows its red dot.
 */
internal object MomentUnreadAnswerUnwrapper : Function<Single<Boolean>, Single<Boolean>> {
    /**
     * Returns hasUnread as is; the Single passes through unchanged.
     */
    override fun apply(hasUnread: Single<Boolean>): Single<Boolean> {
        return hasUnread
    }
}
