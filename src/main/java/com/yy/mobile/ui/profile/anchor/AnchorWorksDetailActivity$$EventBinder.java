/*
 * Delivers three bus events to an AnchorWorksDetailActivity: replay works loaded, no replay works,
 * and a replay deleted. bindEvent stores the activity as target and subscribes the shared
 * mProjectConsumer to each event type on the default RxBus. Each arriving event then reaches
 * projectEventConsume, which calls the handler whose type matches and passes any thrown error to
 * BusEventErrorHandler.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;
import com.yymobile.core.profile.RequestAnchorRePlayWorksNoDataEvent;
import com.yymobile.core.profile.RequestAnchorRePlayWorksSuccessEvent;

public class AnchorWorksDetailActivity$$EventBinder extends EventProxy<AnchorWorksDetailActivity> {

    @Override
    public void projectEventConsume(final Object o) {
        // Events are handled only while the invoke flag is set; any that arrive while it is false
        // are dropped.
        if (this.invoke.get()) {
            if (o instanceof RequestAnchorRePlayWorksSuccessEvent) {
                try {
                    ((AnchorWorksDetailActivity) this.target).onRequestAnchorRePlayWorksSuccess((RequestAnchorRePlayWorksSuccessEvent) o);
                } catch (Throwable th) {
                    // Catching here keeps a failing handler from breaking the bus subscription;
                    // the handler name and event go to the error handler with the target.
                    BusEventErrorHandler.handleThrow(this.target, "onRequestAnchorRePlayWorksSuccess", o, th);
                }
            }
            if (o instanceof RequestAnchorRePlayWorksNoDataEvent) {
                try {
                    ((AnchorWorksDetailActivity) this.target).onRequestAnchorRePlayWorksNoData((RequestAnchorRePlayWorksNoDataEvent) o);
                } catch (Throwable th) {
                    BusEventErrorHandler.handleThrow(this.target, "onRequestAnchorRePlayWorksNoData", o, th);
                }
            }
            if (o instanceof IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs) {
                try {
                    ((AnchorWorksDetailActivity) this.target).onDeleteMobileLiveReplaySuccess((IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs) o);
                } catch (Throwable th) {
                    BusEventErrorHandler.handleThrow(this.target, "onDeleteMobileLiveReplaySuccess", o, th);
                }
            }
        }
    }

    @Override
    public void bindEvent(final AnchorWorksDetailActivity anchorWorksDetailActivity) {
        // compareAndSet makes binding happen once: a second bindEvent while bound registers no
        // duplicate subscriptions and keeps the first target.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = anchorWorksDetailActivity;
            // Each subscription's Disposable is kept in mSniperDisposableList so it can be
            // disposed later.
            this.mSniperDisposableList.add(RxBus.getDefault().register(RequestAnchorRePlayWorksSuccessEvent.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(RequestAnchorRePlayWorksNoDataEvent.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs.class, true).subscribe(this.mProjectConsumer));
        }
    }
}
