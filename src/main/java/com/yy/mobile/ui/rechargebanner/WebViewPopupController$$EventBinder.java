/*
 * Routes bus events to WebViewPopupController. bindEvent subscribes once to the open and close
 * act-window events, and projectEventConsume passes each event, by its type, to openActWindow or
 * closeActWindow.
 */
package com.yy.mobile.ui.rechargebanner;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_closeActWindow_EventArgs;
import com.yy.mobile.plugin.main.events.IWebViewClient_openActWindow_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class WebViewPopupController$$EventBinder extends EventProxy<WebViewPopupController> {
    @Override
    public void projectEventConsume(Object event) {
        // Events are dropped until bindEvent has run; an exception from a handler goes to
        // BusEventErrorHandler with the method name instead of reaching the bus.
        if(invoke.get()) {
            if(event instanceof IWebViewClient_openActWindow_EventArgs) {
                try {
                    ((WebViewPopupController)target).openActWindow((IWebViewClient_openActWindow_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "openActWindow", event, e);
                }
            }
            if(event instanceof IWebViewClient_closeActWindow_EventArgs) {
                try {
                    ((WebViewPopupController)target).closeActWindow((IWebViewClient_closeActWindow_EventArgs) event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "closeActWindow", event, e);
                }
            }
        }
    }

    @Override
    public void bindEvent(WebViewPopupController target) {
        // compareAndSet turns a second bindEvent into a no-op, so each event type is subscribed
        // once per binder, and the disposables are kept for unbinding.
        if(invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IWebViewClient_openActWindow_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IWebViewClient_closeActWindow_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
