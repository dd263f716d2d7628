/*
 * Implements the "ui" showLoginPage JS call. It asks the web view's UI delegate to show a login
 * dialog and reports the login outcome to the page later, through the callback. showLoginPage
 * first checks the network and delegates the dialog. It then replaces the registered EventObject1
 * with a new one holding this call's callback. That object receives the login succeed, fail and
 * cancel bus events and calls the callback with a LoginResult code of 1, 2 or 3. The loginObject
 * field is the state shared between calls, and release unregisters it. The method itself returns
 * an empty string on every path.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginCancel_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.ui.sharpgirls.entity.LoginResult;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;

import org.json.JSONObject;

/**
 * show login page
 */
public class ShowLoginPage implements JsLifecycleProvider {
    private static final String TAG = "Login";
    private static final String description = "\u663e\u793a\u767b\u5f55\u5f39\u7a97\uff0c\u8fd4\u56de\u767b\u5f55\u7ed3\u679c";
    /**
     * Holds the listener registered by the latest showLoginPage call; it is null until the first
     * call.
     */
    private EventCompat loginObject;

    @JsMethod(module = "ui", methodName = "showLoginPage", description = description)
    public String showLoginPage(
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback,
            @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
            @Param(type = ParamType.JSON_PARAM) final String jsonParam
    ) {

        try {
            Context context = BasicConfig.getInstance().getAppContext();
            // The toast and early return happen only when the app context is non-null and the
            // network is unavailable. No dialog is shown and no listener is registered, so the
            // page never receives a login result for this call.
            if (!NetworkUtils.isNetworkAvailable(context) &&
                    (null != context)) {
                MLog.info(TAG, "network is bad.");
                SingleToastUtil.showToast(context, "网络异常");
                return "";
            }

            UIDelegate delegate = null;
            if (uiJsParam != null) {
                delegate = uiJsParam.getMUiDelegate();
            }

            if (delegate != null) {
                // The JSON is parsed only if a delegate exists. A parse failure jumps to the
                // catch, which also skips the listener registration below, so no result will be
                // delivered.
                JSONObject pramObj = new JSONObject(jsonParam);
                delegate.delegateLoginDialog(pramObj);
            }
            // Removing the previous listener before adding the new one means a repeated call
            // answers only the newest callback. On the very first call, loginObject is still null
            // here.
            ICoreManagerBase.removeClient(loginObject);
		    loginObject = new EventObject1(callback);
            ICoreManagerBase.addClient(loginObject);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        return "";
    }

    @Override
    public void release() {
        // This only unregisters. loginObject keeps its reference, and a later showLoginPage call
        // would remove it again before replacing it.
        if (loginObject != null) {
            ICoreManagerBase.removeClient(loginObject);
        }
    }


    /**
     * Per-call listener that turns login bus events into quoted LoginResult JSON for one JS
     * callback. It binds through the generated ShowLoginPage$EventObject1$$EventBinder.
     */
    static class EventObject1 extends EmptyEventCompat { 
    	 
        private final IApiModule.IJSCallback mCallback; 
        /**
         * Created on the first bind and then reused, so repeated binds go through the same binder,
         * whose flag blocks duplicate subscriptions.
         */
        private EventBinder mEventBinder; 
        EventObject1(IApiModule.IJSCallback callback){ 
            mCallback = callback; 
        } 
        @BusEvent
        public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
			// On success the listener unregisters itself before answering, so later login events
			// no longer reach this callback.
			ICoreManagerBase.removeClient(this);
            LoginResult resultData = new LoginResult();
            // 1 success
            resultData.result = 1;
            if (mCallback != null) {
                mCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
            }
        }

        @BusEvent
        public void onLoginFail(IAuthClient_onLoginFail_EventArgs busEventArgs) {
            // Unlike success, a failure leaves the listener registered, so a later success or
            // cancel can still reach the same callback.
            LoginResult resultData = new LoginResult();
            // 2 failed
            resultData.result = 2;
            if (mCallback != null) {
                mCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
            }
        }

        @BusEvent
        public void onLoginCancel(IAuthClient_onLoginCancel_EventArgs busEventArgs) {
            // Calling onEventBind here reuses the existing binder, whose compareAndSet adds no new
            // subscriptions while it is already bound.
            onEventBind();
            LoginResult resultData = new LoginResult();
            // 3 cancel
            resultData.result = 3;
            if (mCallback != null) {
                mCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
            }
        }
 
        @Override 
        public void onEventBind() { 
            super.onEventBind(); 
            if (mEventBinder == null) { 
                mEventBinder = new ShowLoginPage$EventObject1$$EventBinder(); 
            } 
            mEventBinder.bindEvent(this); 
        } 
        @Override 
        public void onEventUnBind() { 
            super.onEventUnBind(); 
            // The null check covers an unbind that arrives before any bind has created a binder.
            if (mEventBinder != null) { 
                mEventBinder.unBindEvent(); 
            } 
        } 
    } 
}
