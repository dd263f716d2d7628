/*
 * Routes bus events to BatchQueryFollowStatusV2. bindEvent registers once for the follow-result
 * event type on RxBus, and each event of that type is passed to the target's
 * onQueryBookAnchorBatchResult.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class BatchQueryFollowStatusV2$$EventBinder extends com.yy.android.sniper.api.event.EventProxy<com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatusV2> { 
    public void projectEventConsume(Object evt) {
        // Events that arrive while this proxy is not bound are ignored.
        if(invoke.get()==false) {
            return;
        }
        if(evt instanceof com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs) {
            try {
                  (target).onQueryBookAnchorBatchResult((com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs)evt);
            } catch(Throwable e) {
             // A throw from the handler goes to the shared error handler, together with the method
             // name and the event, instead of propagating out of the consumer.
             BusEventErrorHandler.handleThrow(target, "onQueryBookAnchorBatchResult", evt, e);
            }
        }
    }
    public void bindEvent(com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatusV2 target) {
        // compareAndSet lets only the first bind register, so repeated binds do not add a second
        // subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
