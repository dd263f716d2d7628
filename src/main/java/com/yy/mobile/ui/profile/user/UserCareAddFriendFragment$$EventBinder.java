/*
 * Routes events from the RxBus to a UserCareAddFriendFragment. bindEvent registers five event
 * types once, with every subscription feeding the shared mProjectConsumer and each disposable kept
 * in mSniperDisposableList. projectEventConsume then matches each incoming event by type and calls
 * the fragment's handler of the same name. The invoke flag gates both steps.
 */
package com.yy.mobile.ui.profile.user;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class UserCareAddFriendFragment$$EventBinder extends EventProxy<UserCareAddFriendFragment> {
  @Override
  public void bindEvent(UserCareAddFriendFragment target) {
    // compareAndSet makes binding happen once: a second bindEvent call on the same binder sees
    // true, so it neither replaces the target nor registers duplicate subscriptions.
    if (invoke.compareAndSet(false, true)) {
      this.target = target;
      // All five registrations hand their events to the same mProjectConsumer, so the event types
      // have to be told apart after delivery rather than by subscription.
      mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onSubscribeResult_EventArgs.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onUnSubscribeResult_EventArgs.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
    }
  }

  @Override
  public void projectEventConsume(Object event) {
    // Events delivered while invoke is false are dropped, so nothing reaches the fragment before
    // binding has set the target.
    if (invoke.get()) {
      // The type checks are separate ifs, not else-if, so an event is tested against every type,
      // and each handler call has its own try block.
      if((event instanceof IProfileClient_onRequestProfile_EventArgs)) {
        try {
          ((UserCareAddFriendFragment) target).onRequestProfile((IProfileClient_onRequestProfile_EventArgs) event);
        } catch (Throwable e) {
          // A Throwable from the handler is passed to BusEventErrorHandler with the handler's name
          // rather than rethrown, so it does not propagate out of this method and the remaining
          // type checks still run.
          BusEventErrorHandler.handleThrow(target,"onRequestProfile",event,e);
        }
      }
      if((event instanceof ISubscribeClient_onSubscribeResult_EventArgs)) {
        try {
          ((UserCareAddFriendFragment) target).onSubscribeResult((ISubscribeClient_onSubscribeResult_EventArgs) event);
        } catch (Throwable e) {
          BusEventErrorHandler.handleThrow(target,"onSubscribeResult",event,e);
        }
      }
      if((event instanceof ISubscribeClient_onUnSubscribeResult_EventArgs)) {
        try {
          ((UserCareAddFriendFragment) target).onUnSubscribeResult((ISubscribeClient_onUnSubscribeResult_EventArgs) event);
        } catch (Throwable e) {
          BusEventErrorHandler.handleThrow(target,"onUnSubscribeResult",event,e);
        }
      }
      if((event instanceof IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs)) {
        try {
          ((UserCareAddFriendFragment) target).onQueryBookAnchorBatchResult((IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs) event);
        } catch (Throwable e) {
          BusEventErrorHandler.handleThrow(target,"onQueryBookAnchorBatchResult",event,e);
        }
      }
      if((event instanceof IAuthClient_onLoginSucceed_EventArgs)) {
        try {
          ((UserCareAddFriendFragment) target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) event);
        } catch (Throwable e) {
          BusEventErrorHandler.handleThrow(target,"onLoginSucceed",event,e);
        }
      }
    }
  }
}
