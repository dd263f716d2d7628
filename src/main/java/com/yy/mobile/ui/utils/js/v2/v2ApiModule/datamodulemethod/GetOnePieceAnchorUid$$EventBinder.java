/*
 * Delivers channel-owner query responses from the default RxBus to GetOnePieceAnchorUid. bindEvent
 * subscribes once, guarded by the invoke flag. projectEventConsume forwards each matching event to
 * onQueryChannelOwnerResponse while the binder is bound.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IOrderClient_onQueryChannelOwnerResponse_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class GetOnePieceAnchorUid$$EventBinder extends EventProxy<GetOnePieceAnchorUid> {
  public void projectEventConsume(Object arg) {
    if (!invoke.get()) {
      return;
    }
    if(arg instanceof IOrderClient_onQueryChannelOwnerResponse_EventArgs){
          try {
            ((GetOnePieceAnchorUid) target).onQueryChannelOwnerResponse((IOrderClient_onQueryChannelOwnerResponse_EventArgs) arg);
          } catch(Throwable consumeThrowable) {
            // Handler exceptions go to BusEventErrorHandler instead of being thrown back into the
            // bus.
            BusEventErrorHandler.handleThrow(target, "onQueryChannelOwnerResponse", arg, consumeThrowable);
          }
        }
  }

  public void bindEvent(GetOnePieceAnchorUid target) {
    if (!invoke.compareAndSet(false, true)) {
      return;
    }
    this.target = target;
    // This binder subscribes on the default bus with no existence check, unlike the plugin-bus
    // binder.
    mSniperDisposableList.add(RxBus.getDefault().register(IOrderClient_onQueryChannelOwnerResponse_EventArgs.class, true).subscribe(mProjectConsumer));
  }

}
