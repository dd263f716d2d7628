/*
 * Routes bus events to InteractFragment's handlers. bindEvent subscribes once to the logout event
 * on the default RxBus and to two red-dot events on the plugin bus named "plugin_main". The
 * matching consume method then casts each event and calls its handler. The invoke flag gates
 * everything: bindEvent sets it, and both consume methods drop events while it is false. Any
 * Throwable from a handler goes to BusEventErrorHandler with the handler's name instead of
 * propagating into the subscription.
 */
package com.yy.mobile.ui.interact;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_notifyShowRedDot_EventArgs;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_notifyTabRedDot_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
 * <p>  事件绑定器，由sniper-compiler生成，不要手动编写
 * <p>  Generated code from sniper. Do not modify!
 */
public class InteractFragment$$EventBinder extends EventProxy<InteractFragment>{

    public void projectEventConsume(Object event){
      // Only the logout event type reaches a handler here; events of any other type are ignored.
      if(invoke.get()){
        if(event instanceof IAuthClient_onLogout_EventArgs){
            try{
                target.onLogout((IAuthClient_onLogout_EventArgs) event);
            }catch(Throwable e){
                BusEventErrorHandler.handleThrow(target, "onLogout", event, e);
            }
        }
      }
    }

    public void pluginEventConsume(Object event){
      if(invoke.get()){
        if(event instanceof IDiscoveryRedDotClient_notifyShowRedDot_EventArgs){
            try{
                target.notifyShowRedDot((IDiscoveryRedDotClient_notifyShowRedDot_EventArgs) event);
            }catch(Throwable e){
                BusEventErrorHandler.handleThrow(target, "notifyShowRedDot", event, e);
            }
        }
        if(event instanceof IDiscoveryRedDotClient_notifyTabRedDot_EventArgs){
            try{
                target.notifyTabRedDot((IDiscoveryRedDotClient_notifyTabRedDot_EventArgs) event);
            }catch(Throwable e){
                BusEventErrorHandler.handleThrow(target, "notifyTabRedDot", event, e);
            }
        }
      }
    }

    @Override
    public void bindEvent(InteractFragment target){
        // compareAndSet makes every bindEvent call after the first register nothing, so
        // subscriptions are not duplicated while bound.
        if(invoke.compareAndSet(false, true)){
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true).subscribe(mProjectConsumer));
            // Each plugin subscription is made only if the named plugin bus exists and is an
            // RxBus; otherwise that event type is silently left unsubscribed.
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IDiscoveryRedDotClient_notifyShowRedDot_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IDiscoveryRedDotClient_notifyTabRedDot_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
