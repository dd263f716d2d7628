/*
 * Delivers report-type list update events from the bus to a ReportTypeFragment. bindEvent
 * subscribes once, using compareAndSet on the invoke flag, and stores the target and the
 * disposable. projectEventConsume forwards matching events while invoke is set. It routes any
 * Throwable to the error handler instead of letting it escape the subscription.
 */
package com.yy.mobile.ui.report;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class ReportTypeFragment$$EventBinder extends EventProxy<ReportTypeFragment>
{
	public void projectEventConsume(Object event) {
		if(invoke.get() && event instanceof IReportClient_updateReportTypeList_EventArgs) {

			try {
		    	((ReportTypeFragment) target).updateReportTypeList((IReportClient_updateReportTypeList_EventArgs) event);
			} catch(Throwable e) {
				BusEventErrorHandler.handleThrow(target,"updateReportTypeList",event,e);
			}
		}
	}
	
	public void bindEvent(ReportTypeFragment target) {
		// A second bindEvent call while already bound does nothing, so the target gets no
		// duplicate subscriptions.
		if(invoke.compareAndSet(false,true)) {
			this.target = target;
			mSniperDisposableList.add(RxBus.getDefault().register(IReportClient_updateReportTypeList_EventArgs.class,true).subscribe(mProjectConsumer));
		}
	}
}
