/*
 * Connects a LivingLabelPageFragment to RxBus for ILiveCoreClient_onRequestLabelPage_EventArgs and
 * forwards each such event to the fragment's onRequestLabelPage. Events are delivered only while
 * the invoke flag is set. Exceptions from the handler go to BusEventErrorHandler instead of
 * propagating.
 */
package com.yy.mobile.ui.home.label;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class LivingLabelPageFragment$$EventBinder extends EventProxy<LivingLabelPageFragment> {
    public void projectEventConsume(Object evt) {
        if (invoke.get()) {
            if (evt instanceof ILiveCoreClient_onRequestLabelPage_EventArgs) {
                try {
                    ((LivingLabelPageFragment) target).onRequestLabelPage(((ILiveCoreClient_onRequestLabelPage_EventArgs) evt));
                } catch (Throwable th) {
                    BusEventErrorHandler.handleThrow(target, "onRequestLabelPage", evt, th);
                }

            }
        }
    }

    @Override
    public void bindEvent(LivingLabelPageFragment target) {
        // compareAndSet makes repeated bindEvent calls no-ops while the flag stays set, so only
        // one subscription is added.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(ILiveCoreClient_onRequestLabelPage_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
