/*
 * Delivers password-change kick-off bus events to the activity. bindEvent subscribes once on the
 * default RxBus with the inherited consumer. projectEventConsume then forwards matching events to
 * onModifyPwdKickOff while the binder is active, and passes any throwable to the error handler
 * instead of letting it escape the subscription.
 */
package com.yy.mobile.ui.profile.anchor.personalpage;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class NewPersonPageActivity$$EventBinder extends EventProxy<NewPersonPageActivity> {

    public void projectEventConsume(Object event) {
        // The invoke flag is checked for each event, so events that arrive while the flag is false
        // are dropped.
        if (invoke.get() && event instanceof IAuthClient_onModifyPwdKickOff_EventArgs) {
            try {
                ((NewPersonPageActivity)target).onModifyPwdKickOff((IAuthClient_onModifyPwdKickOff_EventArgs)event);
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onModifyPwdKickOff", event, t);
            }
        }
    }

    @Override
    public void bindEvent(NewPersonPageActivity targetClass) {
        // compareAndSet turns a second bindEvent during an active binding into a no-op, so the
        // subscription is never added twice.
        if (invoke.compareAndSet(false, true)) {
            target = targetClass;
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onModifyPwdKickOff_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
