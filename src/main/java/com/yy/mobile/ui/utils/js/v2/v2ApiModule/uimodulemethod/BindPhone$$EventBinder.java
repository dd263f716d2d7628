/*
 * Connects a BindPhone instance to the RxBus phone-bind-state event: bindEvent subscribes and
 * stores the target, and projectEventConsume forwards each matching event to
 * onJsCallBackPhoneBindState. Errors thrown by the handler go to BusEventErrorHandler instead of
 * back to the bus.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IProfileClient_onJsCallBackPhoneBindState_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class BindPhone$$EventBinder extends EventProxy<BindPhone> {

    @Override
    public void bindEvent(BindPhone target) {
        // compareAndSet lets only the first bindEvent call register a subscription; later calls do
        // nothing while invoke stays true.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList
                    .add(RxBus
                            .getDefault()
                            .register(
                                    IProfileClient_onJsCallBackPhoneBindState_EventArgs.class,
                                    true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event) {
        // Events that arrive while invoke is false are ignored.
        if (this.invoke.get()) {
            if (event instanceof IProfileClient_onJsCallBackPhoneBindState_EventArgs) {
                try {
                    ((BindPhone) this.target).onJsCallBackPhoneBindState((IProfileClient_onJsCallBackPhoneBindState_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onJsCallBackPhoneBindState", event, e);
                }
            }
        }
    }
}
