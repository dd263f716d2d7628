/*
 * Routes eight RxBus event types to their handler methods on a UserInfoFragment. bindEvent runs
 * once while the inherited invoke flag is false: it stores the fragment as target and subscribes
 * the inherited mProjectConsumer to each event class, keeping every subscription in
 * mSniperDisposableList. projectEventConsume takes an incoming object, tests it against each event
 * type and calls the matching handler with the cast object. An exception from a handler goes to
 * BusEventErrorHandler together with the handler's name, so it does not propagate to the caller.
 * The event types are listed in the same order in both methods, and a new event needs both a
 * subscription and a dispatch branch.
 */
package com.yy.mobile.ui.profile.user;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetReplayNum_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onGalleryInfoRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onQupaiInfoRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onShenquInfoRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onTieziInfoRsp_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class UserInfoFragment$$EventBinder extends EventProxy<UserInfoFragment> {
    public void projectEventConsume(Object e) {
        // While the invoke flag is false, which is the case before bindEvent has run, the object
        // is dropped and no handler is called.
        if(invoke.get()) {
            // The type checks are separate ifs rather than else-ifs, so an object that is an
            // instance of several of these types reaches every matching handler.
            if (e instanceof IUserClient_onRequestDetailUserInfo_EventArgs) {
                try {
                    target.onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs)e);
                } catch (Throwable throwable) {
                    // Catching Throwable here lets the remaining type checks still run and keeps a
                    // handler failure from leaving this method.
                    BusEventErrorHandler.handleThrow(target, "onRequestDetailUserInfo", e, throwable);
                }
            }

            if (e instanceof IUserInfoClient_onQupaiInfoRsp_EventArgs) {
                try {
                    target.onQupaiInfoRsp((IUserInfoClient_onQupaiInfoRsp_EventArgs)e);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target, "onQupaiInfoRsp", e, throwable);
                }
            }

            if (e instanceof IUserInfoClient_onTieziInfoRsp_EventArgs) {
                try {
                    target.onTieziInfoRsp((IUserInfoClient_onTieziInfoRsp_EventArgs)e);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target, "onTieziInfoRsp", e, throwable);
                }
            }

            if (e instanceof IUserInfoClient_onShenquInfoRsp_EventArgs) {
                try {
                    target.onShenquInfoRsp((IUserInfoClient_onShenquInfoRsp_EventArgs)e);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target, "onShenquInfoRsp", e, throwable);
                }
            }

            if (e instanceof IUserInfoClient_onGalleryInfoRsp_EventArgs) {
                try {
                    target.onGalleryInfoRsp((IUserInfoClient_onGalleryInfoRsp_EventArgs)e);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target, "onGalleryInfoRsp", e, throwable);
                }
            }

            if (e instanceof IProfileClient_onRequestProfile_EventArgs) {
                try {
                    target.onRequestProfile((IProfileClient_onRequestProfile_EventArgs)e);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target, "onRequestProfile", e, throwable);
                }
            }

            if (e instanceof IMobileLiveLinkClient_onGetReplayNum_EventArgs) {
                try {
                    target.onGetReplayNum((IMobileLiveLinkClient_onGetReplayNum_EventArgs)e);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target, "onGetReplayNum", e, throwable);
                }
            }

            if (e instanceof IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs) {
                try {
                    target.onDeleteMobileLiveReplayHistories((IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs)e);
                } catch (Throwable throwable) {
                    BusEventErrorHandler.handleThrow(target, "onDeleteMobileLiveReplayHistories", e, throwable);
                }
            }

        }
    }

    @Override
    public void bindEvent(UserInfoFragment target) {
        // compareAndSet lets only one call switch the flag from false to true, so a repeated
        // bindEvent while bound adds no duplicate subscriptions and does not replace the target.
        if(invoke.compareAndSet(false, true)) {
            // The target is assigned before any subscription exists, so an event delivered as soon
            // as it is subscribed does not meet a null target.
            this.target = target;
            // Each returned Disposable is kept so the subscriptions can later be disposed
            // together.
            mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IUserInfoClient_onQupaiInfoRsp_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IUserInfoClient_onTieziInfoRsp_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IUserInfoClient_onShenquInfoRsp_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IUserInfoClient_onGalleryInfoRsp_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveLinkClient_onGetReplayNum_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
