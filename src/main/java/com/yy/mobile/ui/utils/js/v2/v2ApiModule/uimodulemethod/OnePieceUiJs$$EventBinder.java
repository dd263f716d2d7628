/*
 * Passes RxBus photo-selection result events to an OnePieceUiJs target's
 * onOnePieceSelectPhotoResult while binding is active. Any throwable from that handler goes to
 * BusEventErrorHandler along with the method name.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onOnePieceSelectPhotoResult_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class OnePieceUiJs$$EventBinder extends EventProxy<OnePieceUiJs> {
    @Override
    public void projectEventConsume(Object event) {
        // While the invoke flag is false, which is the case before bindEvent has run, incoming
        // events are dropped.
        if (!invoke.get()) return;
        if (event instanceof IWebViewClient_onOnePieceSelectPhotoResult_EventArgs) {
            try {
                ((OnePieceUiJs) target).onOnePieceSelectPhotoResult((IWebViewClient_onOnePieceSelectPhotoResult_EventArgs) event);
            } catch (Throwable t) {
                BusEventErrorHandler.handleThrow(target, "onOnePieceSelectPhotoResult", event, t);
            }
        }
    }

    @Override
    public void bindEvent(OnePieceUiJs target) {
        // compareAndSet lets only the first bind register, so repeated onEventBind calls do not
        // add a second subscription or replace the target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IWebViewClient_onOnePieceSelectPhotoResult_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
