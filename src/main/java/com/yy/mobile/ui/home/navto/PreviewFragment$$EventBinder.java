/*
 * Connects a PreviewFragment to RxBus. bindEvent subscribes one shared consumer to six event
 * types, and projectEventConsume routes each arriving object to the fragment method with the
 * matching name. The invoke flag gates both sides: binding happens only while the flag is false
 * and sets it, and events are delivered only while it is true. The handles returned by the
 * subscriptions are kept in mSniperDisposableList, and target holds the fragment that receives the
 * calls.
 */
package com.yy.mobile.ui.home.navto;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onPreviewInfo_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramReq_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramResult_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class PreviewFragment$$EventBinder extends EventProxy<PreviewFragment> {

    /**
     * The checks are independent ifs, not else-if, so every object is tested against all six
     * types. Each handler call is wrapped so that a throw goes to BusEventErrorHandler with the
     * handler name and the event, instead of leaving the consumer and skipping the later checks.
     */
    public void projectEventConsume(Object object) {

        // Nothing is delivered unless the flag is set, for example for an event that arrives
        // before bindEvent has run.
        if (invoke.get()) {
            if (object instanceof ILiveCoreClient_onPreviewInfo_EventArgs) {
                try {
                    ((PreviewFragment) (target)).onPreviewInfo((ILiveCoreClient_onPreviewInfo_EventArgs) object);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onPreviewInfo", object, e);
                }
            }
            if (object instanceof ILiveCoreClient_onReservationProgramReq_EventArgs) {
                try {
                    ((PreviewFragment) (target)).onReservationProgramReq((ILiveCoreClient_onReservationProgramReq_EventArgs) object);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onReservationProgramReq", object, e);
                }
            }
            if (object instanceof IAuthClient_onLoginSucceed_EventArgs) {
                try {
                    ((PreviewFragment) (target)).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) object);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSucceed", object, e);
                }
            }
            if (object instanceof IAuthClient_onLogout_EventArgs) {
                try {
                    ((PreviewFragment) (target)).onLogout((IAuthClient_onLogout_EventArgs) object);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onLogout", object, e);
                }
            }
            if (object instanceof IAuthClient_onKickOff_EventArgs) {
                try {
                    ((PreviewFragment) (target)).onKickOff((IAuthClient_onKickOff_EventArgs) object);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onKickOff", object, e);
                }
            }
            if (object instanceof ILiveCoreClient_onReservationProgramResult_EventArgs) {
                try {
                    ((PreviewFragment) (target)).onReservationProgramResult((ILiveCoreClient_onReservationProgramResult_EventArgs) object);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onReservationProgramResult", object, e);
                }
            }
        }
    }

    @Override
    public void bindEvent(PreviewFragment target) {

        // compareAndSet turns a second bindEvent call into a no-op while invoke is already true,
        // so subscriptions are not doubled. target is assigned inside the same guard, before any
        // of the registrations below are made.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Every registration subscribes the same mProjectConsumer. Adding each returned handle
            // to mSniperDisposableList keeps all six together rather than dropping them.
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(ILiveCoreClient_onPreviewInfo_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(ILiveCoreClient_onReservationProgramReq_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(IAuthClient_onLoginSucceed_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(IAuthClient_onLogout_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(IAuthClient_onKickOff_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(ILiveCoreClient_onReservationProgramResult_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
        }
    }
}
