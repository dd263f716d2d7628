/*
 * On each timer tick, moves the carousel to the next page, wrapping from the last item back to the
 * first.
 */
package com.yy.mobile.ui.activityentrance

import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

/**
 * 轮播
 */
class ReStartLooperConsumer<T> internal constructor(
        private val adapter: ActivityEntranceAdapter,
        private val layout: ActivityEntranceLayout
) : Consumer<Long> {

    override fun accept(tick: Long) {
        if (adapter.itemCount <= 1) {
            RxUtils.dispose(layout.mTimerDispose)
        }
        val from = layout.mLinearManager.findSnapPosition()
        // A negative position means no item is snapped, so this tick does nothing.
        if (from < 0) {
            MLog.warn(layout.TAG, "reStartLooper findSnapPosition -1")
            return
        }
        // With 3 items, position 1 smooth-scrolls to 2; position 2 jumps to 0 and sets the
        // indicator directly.
        if (from < adapter.itemCount - 1) {
            layout.mRecyclerView.smoothScrollToPosition(from + 1)
        } else {
            layout.mRecyclerView.scrollToPosition(0) // 无动画的
            layout.mIndicatorLayout.setCurrentIndicatorPos(0)
        }
    }
}
