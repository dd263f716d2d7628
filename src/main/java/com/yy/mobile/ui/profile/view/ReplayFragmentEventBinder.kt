/*
 * Forwards the RxBus replay-deletion event to ReplayFragment.onDeleteReplayRsp. bindEvent stores
 * the fragment and subscribes the shared consumer once. projectEventConsume then forwards matching
 * events while the invoke flag is set.
 */
package com.yy.mobile.ui.profile.view

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

class `ReplayFragment$$EventBinder`() : EventProxy<ReplayFragment>() {
    override fun projectEventConsume(o: Any) {
        // Events are ignored unless binding is active and the object is the deletion event type.
        if (invoke.get() && o is IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs) {
            try {
                target!!.onDeleteReplayRsp(o as IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs)
            } catch (e: Throwable) {
                BusEventErrorHandler.handleThrow(
                    target, "onDeleteReplayRsp",
                    o,
                    e
                )
            }
        }
    }

    override fun bindEvent(target: ReplayFragment) {
        // compareAndSet lets only the first call register, so a second bindEvent while already
        // bound adds no duplicate subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(
                RxBus.getDefault()
                    .register(IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer)
            )
        }
    }
}
