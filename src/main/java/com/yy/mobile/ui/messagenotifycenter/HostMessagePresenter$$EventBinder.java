/*
 * Routes message-notify-center events from the "plugin_main" bus to one HostMessagePresenter.
 * bindEvent stores the presenter as the target and subscribes mPluginConsumer to six
 * event-argument types. pluginEventConsume matches each incoming argument by type and calls the
 * presenter method of the same name. The state comes from fields inherited from EventProxy: the
 * invoke flag gates both binding and delivery, and the subscriptions are held in its disposable
 * list.
 */
package com.yy.mobile.ui.messagenotifycenter;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
 * The type parameter is HostMessagePresenter, so target is the presenter set in bindEvent, and
 * every cast below is to that class.
 */
public class HostMessagePresenter$$EventBinder extends EventProxy<HostMessagePresenter> {

    /**
     * Receives an event as a plain Object and dispatches it by its runtime type to the matching
     * presenter handler.
     */
    @Override
    public void pluginEventConsume(Object $arg) {
        // Nothing is delivered while the invoke flag is false. bindEvent is what switches it to
        // true, so events that arrive before binding are dropped.
        if (invoke.get()) {

            // The type checks are separate ifs, not else-if, so every check is tried for each
            // argument.
            if (((Object) $arg) instanceof IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs) {
                // Each handler call has its own try block. A throw from the presenter goes to
                // BusEventErrorHandler with the handler name and the argument, and does not escape
                // into the bus subscription or skip the checks that follow.
                try {
                    ((HostMessagePresenter) target).onQueryMessageNotifyCenterAll((IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs) $arg);
                } catch (Throwable $e) {
                    BusEventErrorHandler.handleThrow(this.target, "onQueryMessageNotifyCenterAll", $arg, $e);
                }
            }
            if (((Object) $arg) instanceof IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs) {
                try {
                    ((HostMessagePresenter) target).onQueryMessageNotifyCenterByClassifyId((IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs) $arg);
                } catch (Throwable $e) {
                    BusEventErrorHandler.handleThrow(this.target, "onQueryMessageNotifyCenterByClassifyId", $arg, $e);
                }
            }
            if (((Object) $arg) instanceof IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs) {
                try {
                    ((HostMessagePresenter) target).onCreateOrUpdateMessageNotifyCenterComplete((IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs) $arg);
                } catch (Throwable $e) {
                    BusEventErrorHandler.handleThrow(this.target, "onCreateOrUpdateMessageNotifyCenterComplete", $arg, $e);
                }
            }
            if (((Object) $arg) instanceof IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs) {
                try {
                    ((HostMessagePresenter) target).onDeleteMessageNotifyCenterByClassifyId((IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs) $arg);
                } catch (Throwable $e) {
                    BusEventErrorHandler.handleThrow(this.target, "onDeleteMessageNotifyCenterByClassifyId", $arg, $e);
                }
            }
            if (((Object) $arg) instanceof IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs) {
                try {
                    ((HostMessagePresenter) target).updateMessageNotifyCenterStatusByClassifyId((IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs) $arg);
                } catch (Throwable $e) {
                    BusEventErrorHandler.handleThrow(this.target, "updateMessageNotifyCenterStatusByClassifyId", $arg, $e);
                }
            }
            if (((Object) $arg) instanceof IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs) {
                try {
                    ((HostMessagePresenter) target).updateMessageNotifyCenterStatusByMsgClassifyId((IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs) $arg);
                } catch (Throwable $e) {
                    BusEventErrorHandler.handleThrow(this.target, "updateMessageNotifyCenterStatusByMsgClassifyId", $arg, $e);
                }
            }
        }
    }

    /**
     * Binds only when invoke flips from false to true. Calling it again while bound neither
     * replaces the target nor adds duplicate subscriptions.
     */
    public void bindEvent(HostMessagePresenter $target) {
        if (invoke.compareAndSet(false, true)) {
            // The target is set before any subscription is made, so a delivered event always has a
            // presenter to cast.
            this.target = $target;
            // The plugin bus is looked up again for each event type. If it is null or not an
            // RxBus, that type is silently left unsubscribed, yet invoke stays true, so a later
            // bindEvent call will not retry.
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus && true) {
                // The Disposable returned by subscribe is added to mSniperDisposableList,
                // inherited from EventProxy, instead of being discarded.
                mSniperDisposableList.add(( (RxBus) EventApi.getPluginBus("plugin_main"))
                    .register(IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs.class,true)
                    .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus && true) {
                mSniperDisposableList.add(( (RxBus) EventApi.getPluginBus("plugin_main"))
                    .register(IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs.class,true)
                    .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus && true) {
                mSniperDisposableList.add(( (RxBus) EventApi.getPluginBus("plugin_main"))
                    .register(IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs.class,true)
                    .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus && true) {
                mSniperDisposableList.add(( (RxBus) EventApi.getPluginBus("plugin_main"))
                    .register(IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs.class,true)
                    .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus && true) {
                mSniperDisposableList.add(( (RxBus) EventApi.getPluginBus("plugin_main"))
                    .register(IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs.class,true)
                    .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus && true) {
                mSniperDisposableList.add(( (RxBus) EventApi.getPluginBus("plugin_main"))
                    .register(IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs.class,true)
                    .subscribe(mPluginConsumer));
            }
        }
    }
}
