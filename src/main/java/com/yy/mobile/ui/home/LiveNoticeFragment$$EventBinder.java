/*
 * Routes bus events to the LiveNoticeFragment it is bound to. bindEvent stores the target and
 * subscribes mProjectConsumer to two RxBus event types, keeping each subscription in
 * mSniperDisposableList. projectEventConsume checks the event's type and calls the matching
 * fragment handler, but only while the shared invoke flag is set.
 */
package com.yy.mobile.ui.home;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onQueryLivePushList_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class LiveNoticeFragment$$EventBinder extends EventProxy<LiveNoticeFragment>{
    @SuppressWarnings("unchecked")
    public void projectEventConsume(Object event) {
        // Events that arrive while invoke is false are dropped without reaching the fragment.
        if (invoke.get()) {
            if (event instanceof ILivePushClient_onQueryLivePushList_EventArgs){
                try {
                    ((LiveNoticeFragment)target).onQueryLivePushList((ILivePushClient_onQueryLivePushList_EventArgs)event);
                } catch (Throwable e) {
                    // A handler that throws is reported to BusEventErrorHandler along with the
                    // handler name, so the exception does not escape into the bus subscription.
                    BusEventErrorHandler.handleThrow(target,"onQueryLivePushList",event,e);
                }
            }
            if (event instanceof IAuthClient_onKickOff_EventArgs){
                try {
                    ((LiveNoticeFragment)target).onKickOff((IAuthClient_onKickOff_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target,"onKickOff",event,e);
                }
            }
        }
    }

    public void bindEvent(LiveNoticeFragment _target) {
        // compareAndSet makes repeat bindEvent calls do nothing while already bound, so each event
        // type is never subscribed twice.
        if (invoke.compareAndSet(false, true)) {
            target = _target;
            mSniperDisposableList.add(RxBus.getDefault().register(ILivePushClient_onQueryLivePushList_EventArgs.class, true)
                .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class, true)
                .subscribe(mProjectConsumer));
        }
    }
}
