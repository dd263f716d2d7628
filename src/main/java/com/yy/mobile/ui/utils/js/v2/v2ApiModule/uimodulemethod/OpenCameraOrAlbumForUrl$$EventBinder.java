/*
 * Routes upload-end events from the RxBus to one OpenCameraOrAlbumForUrl instance. bindEvent
 * stores the target and subscribes the shared consumer. projectEventConsume then forwards each
 * matching event to the target's onUploadEnd while the binding flag is set.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onUploadEnd_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class OpenCameraOrAlbumForUrl$$EventBinder extends EventProxy<OpenCameraOrAlbumForUrl> {

    @Override
    public void projectEventConsume(Object o) {
        // Events that arrive while the flag is cleared are dropped. Events of any other type are
        // also dropped.
        if (invoke.get()) {
            if (o instanceof IWebViewClient_onUploadEnd_EventArgs) {
                try {
                    OpenCameraOrAlbumForUrl source = target;
                    source.onUploadEnd((IWebViewClient_onUploadEnd_EventArgs)o);
                } catch (Throwable e) {
                    // A handler failure is passed to the bus error handler, so it does not reach
                    // the subscription.
                    BusEventErrorHandler.handleThrow(target, "onUploadEnd", o, e);
                }
            }
        }
    }

    @Override
    public void bindEvent(OpenCameraOrAlbumForUrl xxx_sniper_target) {
        // compareAndSet lets only the first bind of an unbound proxy store the target and
        // subscribe, so repeated binds add no second subscription.
        if (invoke.compareAndSet(false, true)) {
            target = xxx_sniper_target;
            mSniperDisposableList.add(RxBus.getDefault().register(IWebViewClient_onUploadEnd_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
