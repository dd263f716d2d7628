/*
 * Connects PersonInfoHandler to the RxBus. bindEvent subscribes the shared consumer to the
 * detail-user-info and profile event types. projectEventConsume receives each event, casts it and
 * calls the matching handler method on the bound target.
 */
package com.yy.mobile.ui.utils;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class PersonInfoHandler$$EventBinder extends EventProxy<PersonInfoHandler> {
        
    public void projectEventConsume(Object event) {
        // Events are dispatched only while the invoke flag is set, and each event type is tested
        // on its own and routed to its own handler.
        if(invoke.get()) {
            if (event instanceof IUserClient_onRequestDetailUserInfo_EventArgs) {
                try {
                    ((PersonInfoHandler)target).onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs)event);
                } catch (Throwable e) {
                    // A throw from the handler goes to BusEventErrorHandler together with the
                    // method name, instead of propagating into the bus subscription.
                    BusEventErrorHandler.handleThrow(target, "onRequestDetailUserInfo", event, e);                    
                }
            }
            if (event instanceof IProfileClient_onRequestProfile_EventArgs) {
                try {
                    ((PersonInfoHandler)target).onRequestProfile((IProfileClient_onRequestProfile_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onRequestProfile", event, e);                    
                }
            }
        }
    }
    
    @Override
    public void bindEvent(PersonInfoHandler target) {
        // compareAndSet makes binding happen once: a later bindEvent while the flag is set adds no
        // duplicate subscriptions and keeps the first target.
        if (invoke.compareAndSet(false, true)) { 
            this.target = target;
          
            mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
