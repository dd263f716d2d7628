/*
 * Connects a CommonPointFragment to event buses: bindEvent registers the subscriptions, and
 * incoming events are dispatched by type to the fragment's handler methods. User-info and
 * fan-count events come through the default RxBus, while the shared-follow list response comes
 * from the bus named plugin_main. Handlers run only while invoke is true, and each call is wrapped
 * so a thrown error goes to BusEventErrorHandler with the handler's name instead of escaping.
 */
package com.yy.mobile.ui.profile.user;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistClient_onBatchQueryFansNumRsp_EventArgs;
import com.yy.mobile.plugin.main.events.ICommonsubscribeClient_onQueryCommonSubscribeListRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestBasicUserInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class CommonPointFragment$$EventBinder extends EventProxy<CommonPointFragment>{
public void projectEventConsume(Object event){
if(invoke.get()){
if(event instanceof IUserClient_onRequestBasicUserInfo_EventArgs){try {
this.target.onRequestBasicUserInfo((com.yy.mobile.plugin.main.events.IUserClient_onRequestBasicUserInfo_EventArgs)event);
} catch (Throwable e) {BusEventErrorHandler.handleThrow(target,"onRequestBasicUserInfo",event,e);}
}
if(event instanceof com.yy.mobile.plugin.main.events.IArtistClient_onBatchQueryFansNumRsp_EventArgs){try {
this.target.onBatchQueryFansNumRsp((com.yy.mobile.plugin.main.events.IArtistClient_onBatchQueryFansNumRsp_EventArgs)event);
} catch (Throwable e) {BusEventErrorHandler.handleThrow(target,"onBatchQueryFansNumRsp",event,e);}
}
}
}
public void pluginEventConsume(Object event){
if(invoke.get()){
if(event instanceof com.yy.mobile.plugin.main.events.ICommonsubscribeClient_onQueryCommonSubscribeListRsp_EventArgs){try {
this.target.onQueryCommonSubscribeListRsp((com.yy.mobile.plugin.main.events.ICommonsubscribeClient_onQueryCommonSubscribeListRsp_EventArgs)event);
} catch (Throwable e) {BusEventErrorHandler.handleThrow(target,"onQueryCommonSubscribeListRsp",event,e);}
}
}
}
public void bindEvent(CommonPointFragment target){
// compareAndSet lets only the first call while unbound register anything, so repeated bindEvent
// calls add no duplicate subscriptions; each subscription is kept in mSniperDisposableList.
if(invoke.compareAndSet(false,true)){
this.target = target;
mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IUserClient_onRequestBasicUserInfo_EventArgs.class,true).subscribe(mProjectConsumer));
mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IArtistClient_onBatchQueryFansNumRsp_EventArgs.class,true).subscribe(mProjectConsumer));
// If the plugin bus is absent or not an RxBus, no subscription is made and the list response never
// reaches the fragment.
if(EventApi.getPluginBus("plugin_main")!=null&& EventApi.getPluginBus("plugin_main") instanceof RxBus){
mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(com.yy.mobile.plugin.main.events.ICommonsubscribeClient_onQueryCommonSubscribeListRsp_EventArgs.class,true).subscribe(mPluginConsumer));
}
}
}
}
