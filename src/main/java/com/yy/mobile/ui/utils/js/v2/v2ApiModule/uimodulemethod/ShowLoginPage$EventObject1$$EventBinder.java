/*
 * Routes RxBus login events to a ShowLoginPage.EventObject1. bindEvent stores the target and
 * subscribes the inherited consumer to the succeed, fail and cancel event types.
 * projectEventConsume then sends each arriving event to the handler matching its type. A handler
 * that throws is passed to BusEventErrorHandler with the handler's name, so the exception does not
 * propagate out of the consumer.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginCancel_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class ShowLoginPage$EventObject1$$EventBinder extends EventProxy<ShowLoginPage.EventObject1> { 
     
    public void projectEventConsume(Object busEventArgs) { 
        // Events are ignored unless the invoke flag is set, and bindEvent is what sets it.
        if (invoke.get()) { 
            if (busEventArgs instanceof IAuthClient_onLoginSucceed_EventArgs) { 
                try { 
                    target.onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) busEventArgs); 
                } catch (Throwable s) { 
                        // The string passed here names the handler that failed, so the error
                        // report identifies which of the three callbacks threw.
                        BusEventErrorHandler.handleThrow(target, "onLoginSucceed", busEventArgs, s); 
                } 
            } 
            if (busEventArgs instanceof IAuthClient_onLoginFail_EventArgs) { 
                try { 
                    target.onLoginFail((IAuthClient_onLoginFail_EventArgs) busEventArgs); 
                } catch (Throwable s) { 
                        BusEventErrorHandler.handleThrow(target, "onLoginFail", busEventArgs, s); 
                } 
            } 
            if (busEventArgs instanceof IAuthClient_onLoginCancel_EventArgs) { 
                try { 
                    target.onLoginCancel((IAuthClient_onLoginCancel_EventArgs) busEventArgs); 
                } catch (Throwable s) { 
                        BusEventErrorHandler.handleThrow(target, "onLoginCancel", busEventArgs, s); 
                } 
            } 
        } 
    } 
 
    public ShowLoginPage$EventObject1$$EventBinder() { 
    } 
 
    @Override 
    public void bindEvent(ShowLoginPage.EventObject1 target) { 
        // compareAndSet makes binding happen at most once per set flag. A second bindEvent while
        // already bound neither replaces the target nor adds duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) { 
            this.target = target; 
            // Each subscription's Disposable is added to mSniperDisposableList, the list in which
            // the proxy keeps the subscriptions it holds.
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer)); 
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginFail_EventArgs.class, true).subscribe(mProjectConsumer)); 
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginCancel_EventArgs.class, true).subscribe(mProjectConsumer)); 
        } 
    } 
}
