/*
 * Routes login-success events from RxBus to a SmallInitializer.EventObject1 target. bindEvent
 * subscribes the proxy consumer once, and projectEventConsume forwards each matching event to
 * onLoginSucceed, handing any throwable to BusEventErrorHandler so it does not escape the
 * subscription.
 */
package com.yy.mobile.plugin;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class SmallInitializer$EventObject1$$EventBinder extends EventProxy<SmallInitializer.EventObject1> {
    @Override
    public void projectEventConsume(Object object) {
        if (invoke.get() && object instanceof IAuthClient_onLoginSucceed_EventArgs) {
            try {
                ((SmallInitializer.EventObject1)this.target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs)object);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(this.target, "onLoginSucceed", object, e);
            }
        }
    }

    @Override
    public void bindEvent(SmallInitializer.EventObject1 target) {
        // compareAndSet lets only the first bind register; while the flag stays set, later calls
        // add no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
