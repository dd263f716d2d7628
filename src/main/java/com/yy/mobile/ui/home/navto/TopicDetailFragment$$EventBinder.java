/*
 * Forwards topic-detail info events from the "plugin_main" bus to a TopicDetailFragment. bindEvent
 * acts only on its first call while the invoke flag is false: it stores the target and subscribes
 * the inherited plugin consumer, but only when that bus exists and is an RxBus. pluginEventConsume
 * ignores events until then, and it hands any exception thrown by the handler to
 * BusEventErrorHandler.
 */
package com.yy.mobile.ui.home.navto;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicDetailInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class TopicDetailFragment$$EventBinder extends EventProxy<TopicDetailFragment>{

    public void pluginEventConsume(Object o){
        if(invoke.get() == false){
            return;
        }
        if (o instanceof ILiveCoreClient_onTopicDetailInfo_EventArgs){
            try{
                ((TopicDetailFragment)target).onTopicDetailInfo((ILiveCoreClient_onTopicDetailInfo_EventArgs)o);
            }catch (Throwable e){
                BusEventErrorHandler.handleThrow(target, "onTopicDetailInfo", o, e);
            }
        }
    }

    @Override
    public void bindEvent(final TopicDetailFragment target) {
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
                // If the bus is missing or of another type, the binder is still marked bound but
                // receives nothing.
                if (EventApi.getPluginBus("plugin_main") == null || !(EventApi.getPluginBus("plugin_main") instanceof RxBus)) {
                } else {
                    mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(ILiveCoreClient_onTopicDetailInfo_EventArgs.class, true).subscribe(mPluginConsumer));
                }
        }
    }
}
