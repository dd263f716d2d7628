/*
 * Routes bus events to handler methods on a bound WebViewFragment. bindEvent takes effect once,
 * guarded by the invoke flag. It stores the target, subscribes mProjectConsumer to five event
 * types on the default RxBus, and subscribes mPluginConsumer to three shake events on the
 * plugin_main bus when that bus exists and is an RxBus. Both consume methods drop events while the
 * flag is false, then test each type in turn and call the matching fragment method. Any Throwable
 * goes to BusEventErrorHandler together with the method name.
 */
package com.yy.mobile.ui.sharpgirls;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.event.TakeScreenShotEventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeCountEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeEndEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeStartEvent_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;
import com.yy.mobile.ui.webview.event.IWebViewClient_reqRunJsFun_EventArgs;
import com.yymobile.core.pay.RechargeEvent;

public class WebViewFragment$$EventBinder extends EventProxy<WebViewFragment> {
    public void projectEventConsume(Object o) {
        // Until bindEvent has set invoke, events are dropped before any type test.
        if (!(invoke.get())) {
            return;
        }
        // The checks are separate ifs, not else-if, so an object that is an instance of several
        // listed types reaches every matching handler.
        if (o instanceof IWebViewClient_reqRunJsFun_EventArgs) {
            // Each call is wrapped on its own, so a throwing handler is reported and later type
            // checks still run. The exception does not reach the caller.
            try {
                ((WebViewFragment) this.target).onReqRunJsFunction((IWebViewClient_reqRunJsFun_EventArgs) o);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onReqRunJsFunction", o, throwable);
            }
        }
        if (o instanceof IAuthClient_onLoginSucceed_EventArgs) {
            try {
                ((WebViewFragment) this.target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) o);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onLoginSucceed", o, throwable);
            }
        }
        if (o instanceof TakeScreenShotEventArgs) {
            try {
                ((WebViewFragment) this.target).onTakeScreenShot((TakeScreenShotEventArgs) o);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onTakeScreenShot", o, throwable);
            }
        }
        if (o instanceof RechargeEvent) {
            try {
                ((WebViewFragment) this.target).onRechargeEvent((RechargeEvent) o);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onRechargeEvent", o, throwable);
            }
        }
        if (o instanceof IAuthClient_onLogout_EventArgs) {
            try {
                ((WebViewFragment) this.target).onLogout((IAuthClient_onLogout_EventArgs) o);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onLogout", o, throwable);
            }
        }
    }

    public void pluginEventConsume(Object o) {
        // Uses the same gate as projectEventConsume. These three shake types are subscribed only
        // on the plugin bus.
        if (!(invoke.get())) {
            return;
        }
        if (o instanceof IShakeClient_onShakeStartEvent_EventArgs) {
            try {
                ((WebViewFragment) this.target).onShakeStartEvent((IShakeClient_onShakeStartEvent_EventArgs) o);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onShakeStartEvent", o, throwable);
            }
        }
        if (o instanceof IShakeClient_onShakeEndEvent_EventArgs) {
            try {
                ((WebViewFragment) this.target).onShakeEndEvent((IShakeClient_onShakeEndEvent_EventArgs) o);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onShakeEndEvent", o, throwable);
            }
        }
        if (o instanceof IShakeClient_onShakeCountEvent_EventArgs) {
            try {
                ((WebViewFragment) this.target).onShakeCountEvent((IShakeClient_onShakeCountEvent_EventArgs) o);
            } catch (Throwable throwable) {
                BusEventErrorHandler.handleThrow(this.target, "onShakeCountEvent", o, throwable);
            }
        }
    }

    @Override
    public void bindEvent(WebViewFragment target) {
        // compareAndSet makes binding happen once. A second bindEvent, even with another target,
        // changes nothing while invoke is true.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Each subscription's Disposable is collected in mSniperDisposableList, and all five
            // project types share mProjectConsumer.
            mSniperDisposableList.add(RxBus.getDefault().register(IWebViewClient_reqRunJsFun_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(TakeScreenShotEventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(RechargeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true).subscribe(mProjectConsumer));
            // The plugin bus is looked up again for each check and each registration. If it is
            // null or not an RxBus, that shake event is simply not subscribed and no error is
            // raised.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IShakeClient_onShakeStartEvent_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IShakeClient_onShakeEndEvent_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_main")).register(IShakeClient_onShakeCountEvent_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
