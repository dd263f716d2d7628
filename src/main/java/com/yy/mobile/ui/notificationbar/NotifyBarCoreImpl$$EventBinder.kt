/*
 * Routes the app's foreground and background bus events to a NotifyBarCoreImpl. bindEvent
 * subscribes both event types to the single shared consumer mProjectConsumer, guarded by the
 * invoke flag. projectEventConsume then picks the handler by the event's type, but only while
 * invoke is still set. Any Throwable from a handler is passed to BusEventErrorHandler with the
 * handler's name and the event.
 */
package com.yy.mobile.ui.notificationbar

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onBack2foreground_EventArgs
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onFore2background_EventArgs
import com.yy.mobile.sniper.BusEventErrorHandler

class `NotifyBarCoreImpl$$EventBinder`: EventProxy<NotifyBarCoreImpl>(){
        override fun bindEvent(target: NotifyBarCoreImpl) {
            // compareAndSet lets only the first call subscribe, so repeated binds while bound add
            // no duplicate subscriptions.
            if (invoke.compareAndSet(false, true)) {
                this.target = target
                mSniperDisposableList.add(RxBus.getDefault()
                        .register(IForeBackgroundClient_onBack2foreground_EventArgs::class.java,true)
                        .subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault()
                        .register(IForeBackgroundClient_onFore2background_EventArgs::class.java,true)
                        .subscribe(mProjectConsumer))
            }
        }

        override fun projectEventConsume(event: Any?) {
            // Events that arrive after invoke has been cleared are ignored.
            if (invoke.get()) {

                if (event is IForeBackgroundClient_onBack2foreground_EventArgs) {

                    // The failure is reported with the method name and the event rather than
                    // thrown back to the bus.
                    try{
                        (target as NotifyBarCoreImpl).onAppForeground(event)
                    }catch(e:Throwable){
                        BusEventErrorHandler.handleThrow(target,"onAppForeground",event,e)
                    }

                }
                if (event is IForeBackgroundClient_onFore2background_EventArgs) {

                    try{
                        (target as NotifyBarCoreImpl).onAppBackground(event)
                    }catch(e:Throwable){
                        BusEventErrorHandler.handleThrow(target,"onAppBackground",event,e)
                    }

                }
            }
        }
    }
