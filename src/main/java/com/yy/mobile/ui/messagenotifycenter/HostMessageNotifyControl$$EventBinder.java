/*
 * Delivers five message-notify-center event types from the "plugin_main" plugin bus to the
 * matching handler methods of a HostMessageNotifyControl. bindEvent runs at most once per binder:
 * it stores the target, sets the inherited invoke flag and subscribes the shared mPluginConsumer
 * to each event class, keeping every subscription in mSniperDisposableList. pluginEventConsume
 * checks the event against each type and calls the handler that matches. Any Throwable a handler
 * throws is passed to BusEventErrorHandler with the handler's name, so it does not leave this
 * method.
 */
package com.yy.mobile.ui.messagenotifycenter;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class HostMessageNotifyControl$$EventBinder extends EventProxy<HostMessageNotifyControl> {

  @Override
  public void pluginEventConsume(Object busEvent) {
    // While invoke is false, incoming events are dropped without reaching the target.
    if(invoke.get()){

      // These checks are separate ifs, not else-ifs, so an event that is an instance of more than
      // one listed type reaches every matching handler.
      if(busEvent instanceof IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs){
        try {
          ((HostMessageNotifyControl)target).onCreateOrUpdateMessageNotifyCenterComplete((IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs) busEvent);
        }catch (Throwable error){
          // The error is caught per handler, so a failure in one handler neither stops later
          // checks nor propagates to the bus subscription.
          BusEventErrorHandler.handleThrow(target, "onCreateOrUpdateMessageNotifyCenterComplete", busEvent, error);
        }
      }
      if(busEvent instanceof IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs){
        try {
          ((HostMessageNotifyControl)target).onQueryMessageNotifyCenterClassifyAndThreeMessage((IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs) busEvent);
        }catch (Throwable error){
          BusEventErrorHandler.handleThrow(target, "onQueryMessageNotifyCenterClassifyAndThreeMessage", busEvent, error);
        }
      }
      if(busEvent instanceof IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs){
        try {
          ((HostMessageNotifyControl)target).onQueryMessageNotifyCenterStatus((IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs) busEvent);
        }catch (Throwable error){
          BusEventErrorHandler.handleThrow(target, "onQueryMessageNotifyCenterStatus", busEvent, error);
        }
      }
      if(busEvent instanceof IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs){
        try {
          ((HostMessageNotifyControl)target).onDeleteMessageNotifyCenterByMessageId((IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs) busEvent);
        }catch (Throwable error){
          BusEventErrorHandler.handleThrow(target, "onDeleteMessageNotifyCenterByMessageId", busEvent, error);
        }
      }
      if(busEvent instanceof IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs){
        try {
          ((HostMessageNotifyControl)target).onUpdateMessageNotifyCenterAllStatus((IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs) busEvent);
        }catch (Throwable error){
          BusEventErrorHandler.handleThrow(target, "onUpdateMessageNotifyCenterAllStatus", busEvent, error);
        }
      }
    }
  }

  @Override
  public void bindEvent(HostMessageNotifyControl targetParam) {
      // compareAndSet lets only the first call bind. A second call keeps the original target and
      // adds no duplicate subscriptions.
      if(invoke.compareAndSet(false, true)) {
          this.target = targetParam;
          // When the "plugin_main" bus is absent or is not an RxBus, this event type is skipped
          // silently, yet invoke stays true. Every block repeats the same lookup for its own event
          // class.
          if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
              // The Disposable is kept in the inherited list so this subscription can be released
              // later.
              mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs.class, true).subscribe(mPluginConsumer));
          }
          if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
              mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs.class, true).subscribe(mPluginConsumer));
          }
          if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
              mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs.class, true).subscribe(mPluginConsumer));
          }
          if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
              mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs.class, true).subscribe(mPluginConsumer));
          }
          if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
              mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs.class, true).subscribe(mPluginConsumer));
          }

      }
  }
}
