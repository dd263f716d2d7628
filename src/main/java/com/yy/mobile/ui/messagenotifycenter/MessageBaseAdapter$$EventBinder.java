/*
 * Delivers user-detail bus events to a MessageBaseAdapter. bindEvent stores the target and
 * subscribes to RxBus only when the invoke flag flips from false, so repeated binds add no
 * duplicate subscription. projectEventConsume forwards matching events to onRequestDetailUserInfo
 * only while that flag is set.
 */
package com.yy.mobile.ui.messagenotifycenter;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class MessageBaseAdapter$$EventBinder extends EventProxy<MessageBaseAdapter> {

	@Override
	public void projectEventConsume(Object rxEventArgs) {
		if(invoke.get()) {
			if(rxEventArgs instanceof IUserClient_onRequestDetailUserInfo_EventArgs) {
				try {
					((MessageBaseAdapter) target).onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs) rxEventArgs);
				} catch(Throwable e) {
					// A handler that throws is reported here instead of letting the error escape
					// into the bus subscription.
					BusEventErrorHandler.handleThrow(target, "onRequestDetailUserInfo", rxEventArgs, e);
				}
			}
		}
	}

	@Override
	public void bindEvent(MessageBaseAdapter sniperTarget) {
		if (invoke.compareAndSet(false, true)) {
			target = sniperTarget;
			mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
