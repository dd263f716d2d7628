/*
 * Delivers topic-list info events from the default RxBus to a TopicListFragment's onTopicListInfo.
 * The first bindEvent call flips the invoke flag, stores the target and registers the inherited
 * project consumer, and later calls do nothing while the flag stays true. Events that arrive while
 * the flag is false are dropped, and handler exceptions go to BusEventErrorHandler.
 */
package com.yy.mobile.ui.home.navto;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicListInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class TopicListFragment$$EventBinder extends EventProxy<TopicListFragment>{

    public void projectEventConsume(Object o){
        if(invoke.get() == false){
            return;
        }
        if (o instanceof ILiveCoreClient_onTopicListInfo_EventArgs){
            try{
                ((TopicListFragment)target).onTopicListInfo((ILiveCoreClient_onTopicListInfo_EventArgs)o);
            }catch (Throwable e){
                BusEventErrorHandler.handleThrow(target, "onTopicListInfo", o, e);
            }
        }
    }

    @Override
    public void bindEvent(final TopicListFragment target) {
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
                mSniperDisposableList.add(RxBus.getDefault().register(ILiveCoreClient_onTopicListInfo_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
