/*
 * Connects an AnchorFansListActivity to RxBus for two event types and sends each event to the
 * matching handler on that activity. bindEvent registers both subscriptions under the invoke flag.
 * While that flag is set, projectEventConsume picks the handler by instanceof. Any throwable from
 * a handler goes to BusEventErrorHandler under the handler's name, so one failure does not skip
 * the other check.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistClient_onAnchorFansList_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistClient_onMyFansListInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class AnchorFansListActivity$$EventBinder extends EventProxy<AnchorFansListActivity>{

	@Override
	public void bindEvent(AnchorFansListActivity target) {
		// Only a call made while the flag is false registers; later calls leave the existing
		// subscriptions as they are.
		if(invoke.compareAndSet(false,true)) {
			this.target = target;
					mSniperDisposableList.add(RxBus.getDefault().register(IArtistClient_onMyFansListInfo_EventArgs.class, true).subscribe(mProjectConsumer));
					mSniperDisposableList.add(RxBus.getDefault().register(IArtistClient_onAnchorFansList_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}

	@Override
	public void projectEventConsume(Object eventArgs) {
		if(invoke.get()) {
					try{ if(eventArgs instanceof IArtistClient_onMyFansListInfo_EventArgs){
											((AnchorFansListActivity)target).onMyFansListInfo((IArtistClient_onMyFansListInfo_EventArgs)eventArgs);
										}
						} catch (Throwable e) {
							BusEventErrorHandler.handleThrow(target, "onMyFansListInfo",eventArgs,e);
						}
					try{ if(eventArgs instanceof IArtistClient_onAnchorFansList_EventArgs){
											((AnchorFansListActivity)target).onAnchorFansList((IArtistClient_onAnchorFansList_EventArgs)eventArgs);
										}
						} catch (Throwable e) {
							BusEventErrorHandler.handleThrow(target, "onAnchorFansList",eventArgs,e);
						}
							}
	}

}
