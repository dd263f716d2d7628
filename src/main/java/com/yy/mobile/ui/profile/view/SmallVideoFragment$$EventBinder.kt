/*
 * Delivers play-video-deleted bus events to a SmallVideoFragment. bindEvent subscribes only on the
 * call that flips the invoke flag from false to true. Events are forwarded only while that flag is
 * set, and anything the handler throws goes to BusEventErrorHandler instead of the subscriber.
 */
package com.yy.mobile.ui.profile.view

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IShenquClient_onPlayVideoDeleted_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

class `SmallVideoFragment$$EventBinder` : EventProxy<SmallVideoFragment>() {
    override fun projectEventConsume(event : Any) {
      if (invoke.get() && event is IShenquClient_onPlayVideoDeleted_EventArgs){
         try {
             target!!.onPlayVideoDeleted(event)
         } catch(throwable : Throwable) {
            BusEventErrorHandler.handleThrow(target,"onPlayVideoDeleted",event,throwable)
         }
      }
   }

   override fun bindEvent(target: SmallVideoFragment) {
      if (invoke.compareAndSet(false, true)) {
         this.target = target
         mSniperDisposableList.add(RxBus.getDefault().register(IShenquClient_onPlayVideoDeleted_EventArgs::class.java,true).subscribe(mProjectConsumer))
      }
   }

}
