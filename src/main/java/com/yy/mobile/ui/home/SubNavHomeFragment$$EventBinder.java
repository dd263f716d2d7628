/*
 * Routes bus events to the handler methods of SubNavHomeFragment. bindEvent stores the target and
 * subscribes the inherited consumer to three RxBus event types. projectEventConsume then matches
 * each incoming object by type and calls the fragment method of that name. Any Throwable is passed
 * to BusEventErrorHandler together with the method name. Both methods depend on the invoke flag,
 * which bindEvent sets.
 */
package com.yy.mobile.ui.home;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class SubNavHomeFragment$$EventBinder extends EventProxy<SubNavHomeFragment> {

    public void projectEventConsume(Object o) {
		// While the flag is false, events are dropped, so nothing reaches the fragment before
		// bindEvent has run.
		if (invoke.get()) {
		// The checks are separate ifs rather than else-if, so an object matching several types
		// would reach each matching handler.
		if (o instanceof com.yy.mobile.event.ui.NewSubNavHomeStyle_EventArgs) {
			try { 
				((SubNavHomeFragment) target)
					.goToRandomLiveRoom(((com.yy.mobile.event.ui.NewSubNavHomeStyle_EventArgs) o));
			} catch (Throwable throwable) {
				BusEventErrorHandler.handleThrow(target, "goToRandomLiveRoom",o, throwable);
			}
		}
		if (o instanceof com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestSubNavHomePage_EventArgs) {
			try { 
				((SubNavHomeFragment) target)
					.onRequestSubNavHomePage(((com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestSubNavHomePage_EventArgs) o));
			} catch (Throwable throwable) {
				BusEventErrorHandler.handleThrow(target, "onRequestSubNavHomePage",o, throwable);
			}
		}
		if (o instanceof com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequstSubNavMorePages_EventArgs) {
			try { 
				((SubNavHomeFragment) target)
					.onRequstSubNavMorePages(((com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequstSubNavMorePages_EventArgs) o));
			} catch (Throwable throwable) {
				BusEventErrorHandler.handleThrow(target, "onRequstSubNavMorePages",o, throwable);
			}
		}
		}
	}


	@Override
	public void bindEvent(SubNavHomeFragment t) {

		// compareAndSet lets only a call that finds the flag false set the target and subscribe,
		// so repeated binds add no duplicate subscriptions.
		if (invoke.compareAndSet(false, true)){
			target = t;

			// Each disposable goes into the inherited list so the three subscriptions can be
			// disposed of together.
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.event.ui.NewSubNavHomeStyle_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestSubNavHomePage_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequstSubNavMorePages_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
