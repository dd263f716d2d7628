/*
 * Routes events from the "plugin_ycloud" plugin bus to GetMessageCenterCountByClassifyId.
 * bindEvent subscribes the plugin consumer, and pluginEventConsume forwards each query-result
 * event to the target's handler.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class GetMessageCenterCountByClassifyId$$EventBinder extends EventProxy<GetMessageCenterCountByClassifyId> {
  public void pluginEventConsume(Object arg) {
    // invoke is the bound flag inherited from EventProxy. Events that arrive while it is false are
    // dropped.
    if (!invoke.get()) {
      return;
    }
    if(arg instanceof IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs){
          try {
            ((GetMessageCenterCountByClassifyId) target).onQuerySingleMessageNotifyCenterStatusNum((IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs) arg);
          } catch(Throwable consumeThrowable) {
            // Exceptions from the handler go to BusEventErrorHandler instead of being thrown back
            // into the bus.
            BusEventErrorHandler.handleThrow(target, "onQuerySingleMessageNotifyCenterStatusNum", arg, consumeThrowable);
          }
        }
  }

  public void bindEvent(GetMessageCenterCountByClassifyId target) {
    // compareAndSet lets only the first call while unbound subscribe. A second call returns
    // without subscribing again.
    if (!invoke.compareAndSet(false, true)) {
      return;
    }
    this.target = target;
    // The binder subscribes only when the named plugin bus exists and is an RxBus. Otherwise it is
    // marked bound but receives nothing.
    if (EventApi.getPluginBus("plugin_ycloud") != null
        && EventApi.getPluginBus("plugin_ycloud") instanceof RxBus) {
      mSniperDisposableList.add(
      ((RxBus) EventApi.getPluginBus("plugin_ycloud")).register(IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs.class, true).subscribe(mPluginConsumer)
      );
    }
  }

}
