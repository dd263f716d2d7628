/*
 * Routes bus events to the handlers of an AnchorWorksFragment. bindEvent subscribes three event
 * types on the default RxBus, which feed projectEventConsume. It subscribes the works-list event
 * on the "plugin_main" plugin bus, which feeds pluginEventConsume, and keeps each subscription in
 * mSniperDisposableList. Both consume methods do nothing until bindEvent has set the invoke flag
 * and the target. Each handler call is wrapped so that a throwable goes to BusEventErrorHandler,
 * with the handler's name, instead of escaping into the bus.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetAnchorWorks_EventArgs;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetNoData_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IShenquClient_onPlayVideoDeleted_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class AnchorWorksFragment$$EventBinder extends EventProxy<AnchorWorksFragment> {
  public AnchorWorksFragment$$EventBinder() {
  }


  @SuppressWarnings("unchecked")
  @Override
  public void projectEventConsume(Object eventArgs) {
    // Events that arrive before bindEvent has run, or while the invoke flag is false, are dropped
    // without reaching the fragment.
    if(invoke.get()) {
      // The type checks are separate ifs, not else-if, so an object matching more than one type
      // would reach each matching handler in turn.
      if (eventArgs instanceof IAnchorWorksClient_onGetNoData_EventArgs) {
        try {
          target.onGetNoData((IAnchorWorksClient_onGetNoData_EventArgs)eventArgs);
        } catch(Throwable e) {
          // Catching Throwable means a failing handler is reported with its name and event, and
          // the remaining checks in this call still run.
          BusEventErrorHandler.handleThrow(target, "onGetNoData", eventArgs, e);
        }
      }
      if (eventArgs instanceof IShenquClient_onPlayVideoDeleted_EventArgs) {
        try {
          target.onPlayVideoDeleted((IShenquClient_onPlayVideoDeleted_EventArgs)eventArgs);
        } catch(Throwable e) {
          BusEventErrorHandler.handleThrow(target, "onPlayVideoDeleted", eventArgs, e);
        }
      }
      if (eventArgs instanceof IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs) {
        try {
          target.onDeleteMobileLiveReplaySuccess((IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs)eventArgs);
        } catch(Throwable e) {
          BusEventErrorHandler.handleThrow(target, "onDeleteMobileLiveReplaySuccess", eventArgs, e);
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void pluginEventConsume(Object eventArgs) {
    // The plugin path handles only the works-list event, under the same invoke guard as
    // projectEventConsume.
    if(invoke.get()) {
      if (eventArgs instanceof IAnchorWorksClient_onGetAnchorWorks_EventArgs) {
        try {
          target.onGetAnchorWorks((IAnchorWorksClient_onGetAnchorWorks_EventArgs)eventArgs);
        } catch(Throwable e) {
          BusEventErrorHandler.handleThrow(target, "onGetAnchorWorks", eventArgs, e);
        }
      }
    }
  }

  @Override
  public void bindEvent(AnchorWorksFragment targets) {
    // compareAndSet lets only the first call bind while the flag is false, so calling bindEvent
    // again cannot add duplicate subscriptions.
    if(invoke.compareAndSet(false, true)) {
      target = targets;
      mSniperDisposableList.add(RxBus.getDefault()
        .register(IAnchorWorksClient_onGetNoData_EventArgs.class, true)
        .subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault()
        .register(IShenquClient_onPlayVideoDeleted_EventArgs.class, true)
        .subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault()
        .register(IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs.class, true)
        .subscribe(mProjectConsumer));
      // The plugin subscription is added only when the plugin bus exists and is an RxBus.
      // Otherwise onGetAnchorWorks gets nothing through this binder.
      if(EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
        mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main"))
          .register(IAnchorWorksClient_onGetAnchorWorks_EventArgs.class, true)
          .subscribe(mPluginConsumer));
      }
    }
  }
}
