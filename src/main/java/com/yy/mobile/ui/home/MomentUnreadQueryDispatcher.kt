package com.yy.mobile.ui.home

import com.yy.mobile.baseapi.model.store.YYStore
import com.yymobile.core.moment.request.MomentUnreadQueryAction

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Ignores the incoming flag and always dispatches the unread-count query.
 */
internal object MomentUnreadQueryDispatcher : Function<Boolean, Single<Single<Boolean>>> {
    /**
     * Each call dispatches a new MomentUnreadQueryAction; the inner Single holds whether anything
     * is unread.
     */
    override fun apply(aBoolean: Boolean): Single<Single<Boolean>> {
        return YYStore.dispatch(MomentUnreadQueryAction())
    }
}
