/*
 * Connects a DelayTaskImpl to RxBus so that fourteen event classes reach the handler methods that
 * take them. bindEvent runs once per binder: it stores the target, subscribes the shared consumer
 * to each event class on the default bus and keeps every returned disposable in the inherited
 * list. projectEventConsume tests an incoming object against the same fourteen classes and calls
 * the handler for each one it matches. The registrations in bindEvent and the branches in
 * projectEventConsume are kept in step, so adding an event needs an entry in both.
 */
package com.yy.mobile.plugin.main.init;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.event.ui.OnNotifyMsgUpdate;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ICavalierClient_onTaskAwardRedDotState_EventArgs;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.ICouponRedPointClient_onCouponRedPointChange_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobleOverDue_EventArgs;
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_removeNoticeRequest_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAllTloveAnchor_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;
import com.yy.mobile.ui.profile.personal.ConfigureRedDotStatusEvent;
import com.yy.mobile.ui.profile.personal.ShoppingRedDotStatusEvent;
import com.yymobile.core.im.event.NewUnreadMsgEntranceCountEventArgs;

/**
 * The invoke flag, target, mSniperDisposableList and mProjectConsumer used below all come from
 * EventProxy; this class only fills them in and dispatches.
 */
public class DelayTaskImpl$$EventBinder extends EventProxy<DelayTaskImpl> {
    @Override
    public void bindEvent(DelayTaskImpl target) {
        // compareAndSet changes invoke from false to true atomically, so only the first bindEvent
        // call stores a target and subscribes. A repeat call, even one with a different
        // DelayTaskImpl, returns at once and leaves the first target bound.
        if (!invoke.compareAndSet(false, true)) {
            return;
        } else {
            // The target is stored before any subscription is made, so handlers reached through
            // the subscriptions below act on this object.
            this.target = target;
        }
        // Every registration passes the same mProjectConsumer, and each returned disposable is
        // kept in mSniperDisposableList. The order of these calls does not affect dispatch, which
        // is decided only by the instanceof checks in projectEventConsume.
        mSniperDisposableList.add(
                RxBus.getDefault().register(IConnectivityClient_onConnectivityChange_EventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(HostLifeCircleEvent.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(NewUnreadMsgEntranceCountEventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(OnNotifyMsgUpdate.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(ICouponRedPointClient_onCouponRedPointChange_EventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(IEntIdentityClient_onNobleOverDue_EventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(ITrueLoveClient_onAllTloveAnchor_EventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(ICavalierClient_onTaskAwardRedDotState_EventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(ShoppingRedDotStatusEvent.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(ConfigureRedDotStatusEvent.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs.class, true).subscribe(mProjectConsumer));
        mSniperDisposableList.add(
                RxBus.getDefault().register(ILivePushClient_removeNoticeRequest_EventArgs.class, true).subscribe(mProjectConsumer));
    }

    /**
     * Events that arrive while invoke is false are ignored. This covers the time before bindEvent
     * has run, when target has not been assigned.
     */
    public void projectEventConsume(Object o) {
        if (!invoke.get()) return ;
        // The branches are separate ifs, not else-if. An object that is an instance of more than
        // one listed class therefore reaches each matching handler, in the order written here.
        if (o instanceof IConnectivityClient_onConnectivityChange_EventArgs) {
            // Each handler call has its own try/catch on Throwable. A failing handler is reported
            // and does not escape to the bus subscription or skip the checks after it.
            try {
                target.onConnectivityChange(((IConnectivityClient_onConnectivityChange_EventArgs) o));
            } catch (Throwable e) {
                // The method name is plain text passed for reporting. It must be edited by hand if
                // the handler it names is renamed.
                BusEventErrorHandler.handleThrow(target, "onConnectivityChange", o, e);
            }
        }
        if (o instanceof IAuthClient_onLoginSucceed_EventArgs) {
            try {
                target.onLoginSucceed(((IAuthClient_onLoginSucceed_EventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onLoginSucceed", o, e);
            }
        }
        if (o instanceof IAuthClient_onLogout_EventArgs) {
            try {
                target.onLogout(((IAuthClient_onLogout_EventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onLogout", o, e);
            }
        }
        // Trace: a HostLifeCircleEvent fails the three checks above and calls
        // homeActivityStateChanged here. It is then still tested against the ten classes below,
        // and no other handler runs unless it is also one of those types.
        if (o instanceof HostLifeCircleEvent) {
            try {
                target.homeActivityStateChanged(((HostLifeCircleEvent) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "homeActivityStateChanged", o, e);
            }
        }
        if (o instanceof NewUnreadMsgEntranceCountEventArgs) {
            try {
                target.handlerNewUnreadMsgEntranceCount(((NewUnreadMsgEntranceCountEventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "handlerNewUnreadMsgEntranceCount", o, e);
            }
        }
        if (o instanceof OnNotifyMsgUpdate) {
            try {
                target.handlerNotifyMsgUpdate(((OnNotifyMsgUpdate) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "handlerNotifyMsgUpdate", o, e);
            }
        }
        if (o instanceof ICouponRedPointClient_onCouponRedPointChange_EventArgs) {
            try {
                target.onCouponRedPointChange(((ICouponRedPointClient_onCouponRedPointChange_EventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onCouponRedPointChange", o, e);
            }
        }
        if (o instanceof IEntIdentityClient_onNobleOverDue_EventArgs) {
            try {
                target.onNobleOverDue(((IEntIdentityClient_onNobleOverDue_EventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onNobleOverDue", o, e);
            }
        }
        if (o instanceof ITrueLoveClient_onAllTloveAnchor_EventArgs) {
            try {
                target.onAllTloveAnchor(((ITrueLoveClient_onAllTloveAnchor_EventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onAllTloveAnchor", o, e);
            }
        }
        if (o instanceof ICavalierClient_onTaskAwardRedDotState_EventArgs) {
            try {
                target.onTaskAwardRedDotState(((ICavalierClient_onTaskAwardRedDotState_EventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onTaskAwardRedDotState", o, e);
            }
        }
        if (o instanceof ShoppingRedDotStatusEvent) {
            try {
                target.onShoppingRedDotStatus(((ShoppingRedDotStatusEvent) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onShoppingRedDotStatus", o, e);
            }
        }
        if (o instanceof ConfigureRedDotStatusEvent) {
            try {
                target.onHasConfigureRedDot(((ConfigureRedDotStatusEvent) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onHasConfigureRedDot", o, e);
            }
        }
        if (o instanceof IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs) {
            try {
                target.onShowFreeDataErrorNotice(((IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "onShowFreeDataErrorNotice", o, e);
            }
        }
        // This is the last branch. A new event class follows the same pattern after it, paired
        // with a register call in bindEvent.
        if (o instanceof ILivePushClient_removeNoticeRequest_EventArgs) {
            try {
                target.removeNoticeRequest(((ILivePushClient_removeNoticeRequest_EventArgs) o));
            } catch (Throwable e) {
                BusEventErrorHandler.handleThrow(target, "removeNoticeRequest", o, e);
            }
        }
    }
}
