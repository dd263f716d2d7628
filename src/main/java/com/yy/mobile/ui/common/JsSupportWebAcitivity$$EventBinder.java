/*
 * Routes bus events to handler methods on a JsSupportWebAcitivity. On its first call, bindEvent
 * stores the activity as target. It subscribes mProjectConsumer to three event types on the
 * default RxBus. It subscribes mPluginConsumer to two more on the plugin_ycloud bus, but only when
 * that bus exists and is an RxBus. The two consume methods then pass each event to the handler
 * that matches its type. A handler's exception goes to BusEventErrorHandler instead of being
 * thrown.
 */
package com.yy.mobile.ui.common;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onSetPageBackMode_EventArgs;
import com.yy.mobile.plugin.main.events.ISharpTabsClient_onSharpInfos_EventArgs;
import com.yy.mobile.plugin.main.events.ISuggestClient_onSendFeedback_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;
import com.yy.mobile.ui.webviewutil.event.WebCloseButtonSettingEvent;

public class JsSupportWebAcitivity$$EventBinder extends EventProxy<JsSupportWebAcitivity> {
    @Override
    public void projectEventConsume(Object result) {
        // Events are ignored until bindEvent has set invoke to true.
        if(invoke.get()){
            // These are separate ifs rather than else-ifs, so an object matching several types
            // reaches every matching handler.
            if(result instanceof ISuggestClient_onSendFeedback_EventArgs){
                try{
                    target.onSendFeedback((ISuggestClient_onSendFeedback_EventArgs)result);
                }catch(Throwable e){
                    BusEventErrorHandler.handleThrow(target,"onSendFeedback",result,e);
                }
            }
            if(result instanceof IAuthClient_onModifyPwdKickOff_EventArgs){
                try{
                    target.onModifyPwdKickOff((IAuthClient_onModifyPwdKickOff_EventArgs)result);
                }catch(Throwable e){
                    BusEventErrorHandler.handleThrow(target,"onModifyPwdKickOff",result,e);
                }
            }
            if(result instanceof WebCloseButtonSettingEvent){
                try{
                    target.onWebCloseButtonState((WebCloseButtonSettingEvent)result);
                }catch(Throwable e){
                    BusEventErrorHandler.handleThrow(target,"onWebCloseButtonState",result,e);
                }
            }
        }
    }

    @Override
    public void pluginEventConsume(Object result) {
        if(invoke.get()){
            if(result instanceof ISharpTabsClient_onSharpInfos_EventArgs){
                try{
                    target.onSharpInfos((ISharpTabsClient_onSharpInfos_EventArgs)result);
                }catch(Throwable e){
                    BusEventErrorHandler.handleThrow(target,"onSharpInfos",result,e);
                }
            }
            if(result instanceof ISettingClient_onSetPageBackMode_EventArgs){
                try{
                    target.onSetPageBackMode((ISettingClient_onSetPageBackMode_EventArgs)result);
                }catch(Throwable e){
                    BusEventErrorHandler.handleThrow(target,"onSetPageBackMode",result,e);
                }
            }
        }
    }

    @Override
    public void bindEvent(JsSupportWebAcitivity t) {
        // compareAndSet makes binding happen once, so a second call with another activity keeps
        // the first target and its subscriptions.
        if(this.invoke.compareAndSet(false,true)){
            this.target  = t;
            // Each Disposable is collected in mSniperDisposableList, which keeps every
            // subscription made here in one place.
            mSniperDisposableList.add(RxBus.getDefault().register(ISuggestClient_onSendFeedback_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onModifyPwdKickOff_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(WebCloseButtonSettingEvent.class,true).subscribe(mProjectConsumer));

            // The plugin bus is looked up again for every check and registration. If plugin_ycloud
            // is missing or is not an RxBus, these two event types are simply not subscribed.
            if(EventApi.getPluginBus("plugin_ycloud")!=null&&EventApi.getPluginBus("plugin_ycloud") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_ycloud")).register(ISharpTabsClient_onSharpInfos_EventArgs.class,true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_ycloud")!=null&&EventApi.getPluginBus("plugin_ycloud") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_ycloud")).register(ISettingClient_onSetPageBackMode_EventArgs.class,true).subscribe(mPluginConsumer));
            }
        }
    }
}
