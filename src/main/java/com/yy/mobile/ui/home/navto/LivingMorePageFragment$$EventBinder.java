/*
 * Routes more-page result events from the RxBus to a LivingMorePageFragment: bindEvent subscribes
 * the shared consumer once, and each received event is type-checked, cast and handed to the
 * fragment's onRequestMorePage.
 */
package com.yy.mobile.ui.home.navto;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestMorePage_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class LivingMorePageFragment$$EventBinder extends EventProxy<LivingMorePageFragment> {
    /**
     * Acts only while the invoke flag is set, so events arriving after unbinding are dropped; a
     * throw from the handler goes to BusEventErrorHandler with the method name instead of escaping
     * the subscription.
     */
    public void projectEventConsume(Object event) {
        if (invoke.get()
                && (event instanceof ILiveCoreClient_onRequestMorePage_EventArgs)) {
            try {
                ((LivingMorePageFragment) target).onRequestMorePage(
                        (ILiveCoreClient_onRequestMorePage_EventArgs) event);
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onRequestMorePage", event, e);
            }
        }
    }

    @Override
    public void bindEvent(LivingMorePageFragment target) {
        // compareAndSet lets only the first bind register, so a second bind without an unbind adds
        // no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(ILiveCoreClient_onRequestMorePage_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
