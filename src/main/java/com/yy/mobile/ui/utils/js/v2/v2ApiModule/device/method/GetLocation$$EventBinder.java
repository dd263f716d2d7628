/*
 * Routes location events from the RxBus to a GetLocation instance: bindEvent subscribes to the
 * location event type, and each event that arrives is type-checked and passed to
 * onReceiveLocation. Any exception from the handler goes to BusEventErrorHandler instead of
 * escaping into the subscription.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.BusEventErrorHandler;
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs;

/**
 * 将总线上的定位事件分发给{@link GetLocation}。
 */
public class GetLocation$$EventBinder extends EventProxy<GetLocation> {
    
    public void projectEventConsume(Object event) {
        // Events that arrive while the flag is unset are dropped.
        if (!invoke.get()) return;
        if (event instanceof ILocationClient_onReceiveLocation_EventArgs) {
            try {
                target.onReceiveLocation((ILocationClient_onReceiveLocation_EventArgs)event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onReceiveLocation", event, e);
            }
        }
    }
    
    @Override
    public void bindEvent(GetLocation target) {
        // compareAndSet makes repeated bindEvent calls subscribe only once, so target is set on
        // the first call only.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(ILocationClient_onReceiveLocation_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
        }
    }
}
