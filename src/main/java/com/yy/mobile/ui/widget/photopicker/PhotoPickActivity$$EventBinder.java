/*
 * Routes bus events to a PhotoPickActivity. bindEvent registers once for mobile-live-stopped
 * events, and projectEventConsume forwards each such event to the activity's mobileLiveStopped
 * while bound. Anything that method throws is reported to BusEventErrorHandler instead of reaching
 * the bus.
 */
package com.yy.mobile.ui.widget.photopicker;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_mobileLiveStopped_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
 * <p> PhotoPickActivity 的事件绑定类，将总线事件分发到 PhotoPickActivity 中带 @BusEvent 的方法。 </p>
 */
public class PhotoPickActivity$$EventBinder extends EventProxy<PhotoPickActivity> {

    public void projectEventConsume(Object event) {
        // Events arriving while the binder is not bound are ignored, as is any event type other
        // than mobile-live-stopped.
        if (invoke.get()) {
            if ((event instanceof IMobileLiveClient_mobileLiveStopped_EventArgs)) {
                try {
                    ((PhotoPickActivity) target).mobileLiveStopped((IMobileLiveClient_mobileLiveStopped_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "mobileLiveStopped", event, e);
                }
            }
        }
    }

    @Override
    public void bindEvent(PhotoPickActivity target) {
        // compareAndSet turns a second bind into a no-op while already bound, so each binding adds
        // only one subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveClient_mobileLiveStopped_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }

}
