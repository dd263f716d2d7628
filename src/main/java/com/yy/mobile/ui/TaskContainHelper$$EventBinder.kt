/*
 * Subscribes a TaskContainHelper to HostLifeCircleEvent on the default RxBus and forwards each
 * event to its homeActivityStateChanged method. Anything that method throws is passed to
 * BusEventErrorHandler with the target and the event.
 */
package com.yy.mobile.ui

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent
import com.yy.mobile.sniper.BusEventErrorHandler

class `TaskContainHelper$$EventBinder` : EventProxy<TaskContainHelper>() {
    override fun bindEvent(target: TaskContainHelper) {
        // The compareAndSet lets only the first bindEvent call subscribe, so repeated binds add no
        // second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            this.mSniperDisposableList.add(RxBus.getDefault()
                    .register(HostLifeCircleEvent::class.java ,true)
                    .subscribe(this.mProjectConsumer))
        }
    }

    override fun projectEventConsume(`object`: Any?) {
        if (invoke.get() && `object` is HostLifeCircleEvent) {
            try {
                target.homeActivityStateChanged(`object` as HostLifeCircleEvent)
            } catch (e: Throwable) {
                BusEventErrorHandler.handleThrow(target, "homeActivityStateChanged", `object` as HostLifeCircleEvent, e)
            }
        }
    }


}
