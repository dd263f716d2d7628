/*
 * Serves the "ui" JS module for a web page hosted in an Activity. invoke first checks the YY
 * command core's load and close names. Next come names listed in JsMethodManager, when the
 * delegate is a UIDelegateExtend. Then a JsModuleFinder for "ui" is tried with a UiJsParam filled
 * with the delegate and the weakly held page objects. Last come the UI method maps of the plugin
 * core and the host store. The Activity, webview helper and web API object are held weakly, the
 * delegate strongly, until release clears them all and frees the finder.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;
import android.content.Context;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsMethodDelegate;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.main.yycommand.IYYCommandAction;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.utils.js.delegate.UIDelegateExtend;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * UI相关的API模块
 */
public class UiModule extends EmptyEventCompat implements IApiModule {
    public UiModule(Activity context, IJsSupportWebApi iJsSupportWebApi, UIDelegate delegate,
                    IWebviewCommonMethod iWebviewCommonMethod) {
        if (context != null) {
            contextHolder = new WeakReference<Activity>(context);
        }
        if (iWebviewCommonMethod != null) {
            mWebviewCommonMethodHolder = new WeakReference<IWebviewCommonMethod>(iWebviewCommonMethod);
        }
        uiDelegate = delegate;
        // An explicit web API object wins; otherwise the Activity is used if it implements
        // IJsSupportWebApi, else the holder stays null.
        if (iJsSupportWebApi != null) {
            mIJsSupportWebApiHolder = new WeakReference<IJsSupportWebApi>(iJsSupportWebApi);
        } else if (context instanceof IJsSupportWebApi) {
            mIJsSupportWebApiHolder = new WeakReference<IJsSupportWebApi>((IJsSupportWebApi) context);
        }
        onEventBind();
    }

    /**
     * 设置当前页面的回调接口
     */
    public void setIJsSupportWebApi(IJsSupportWebApi iJsSupportWebApi) {
        // Replaces the holder on each call. Passing null gives a holder whose get() returns null
        // rather than a null holder.
        mIJsSupportWebApiHolder = new WeakReference<IJsSupportWebApi>(iJsSupportWebApi);
    }

    private WeakReference<Activity> contextHolder = null;

    /**
     * Held strongly, unlike the page objects, so it lives until release sets it to null.
     */
    private UIDelegate uiDelegate;
    private WeakReference<IWebviewCommonMethod> mWebviewCommonMethodHolder;
    private WeakReference<IJsSupportWebApi> mIJsSupportWebApiHolder = null;

    private JsModuleFinder finder = new JsModuleFinder("ui");
    private UiJsParam jsApiParam;
    private static final String TAG = "UiModule";

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public void release() {
        if (contextHolder != null) {
            contextHolder.clear();
        }
        if (mWebviewCommonMethodHolder != null) {
            mWebviewCommonMethodHolder.clear();
        }
        uiDelegate = null;
        // With the param and holder dropped, a later invoke builds a fresh param carrying a null
        // delegate and empty page references.
        jsApiParam = null;
        mIJsSupportWebApiHolder = null;

        onEventUnBind();
        finder.release();
    }

    /**
     * Returns null once the Activity is collected or release has cleared the holder.
     */
    private Context getContext() {
        if (contextHolder != null && contextHolder.get() != null) {
            return contextHolder.get();
        }

        return null;
    }

    public String invoke(String method, String param, IJSCallback callback) {
        MLog.info(TAG, "invoke() called : method=" + method + " , param=" + param);
        String returnValue = "";

        IYYCommandAction iyyCommandAction = CoreFactory.getCore(IYYCommandAction.class);
        // Command names are checked before every other route, so a finder or plugin method with
        // the same name is never reached.
        if (iyyCommandAction != null && iyyCommandAction.getLoadYYCommandName().equals(method)) {
            /**
             * 加载 YY 命令
             */
            returnValue = iyyCommandAction.invokeLoadYYCommand(param, callback, getContext());
        } else if (iyyCommandAction != null && iyyCommandAction.getCloseYYCommandName().equals(method)) {
            returnValue = iyyCommandAction.invokeCloseYYCommand(param, callback, getContext());
        } else if (JsMethodManager.isHasUiMethod(method) && uiDelegate instanceof UIDelegateExtend) {
            //交给页面的 UIDelegateExtend 处理
            returnValue = ((UIDelegateExtend) uiDelegate)
                    .invokeFromWebPage(MODULE_NAME, method, param, callback, getContext());
        } else {
            // The param object is reused, but its fields are set again from the current holders
            // before each finder call, so setIJsSupportWebApi takes effect on the next call.
            if (jsApiParam == null) {
                jsApiParam = new UiJsParam();
            }
            // The same delegate also fills the JsMethodDelegate slot when it implements that
            // interface.
            if (uiDelegate instanceof JsMethodDelegate) {
                jsApiParam.setJsMethodDelegate((JsMethodDelegate) uiDelegate);
            }
            jsApiParam.setMUiDelegate(uiDelegate);
            jsApiParam.setContextHolder(contextHolder);
            jsApiParam.setMWebviewCommonMethodHolder(mWebviewCommonMethodHolder);
            jsApiParam.setMIJsSupportWebApiHolder(mIJsSupportWebApiHolder);
            returnValue = finder.invoke(method, param, callback, jsApiParam);
            // Only the finder's NOT_FOUND sentinel leads to the fallbacks: plugin-core UI methods
            // first, then host-store ones. If neither map has the name, the sentinel is returned.
            if (JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
                Map<String, IApiMethod> methods = ICoreManagerBase.getCore(IJsMethodPluginCore.class).getUIMethods();
                if (methods != null) {
                    IApiMethod apiMethod = methods.get(method);
                    if (apiMethod != null) {
                        // Fallback handlers receive the Activity from getContext, which is null
                        // once the Activity is gone.
                        returnValue = apiMethod.invoke(param, callback, getContext());
                        return returnValue;
                    }
                }
                Map<String, IApiMethod> methods2 = HostStore.INSTANCE.getState().getUiModuleApiMethods();
                if (methods2 != null) {
                    IApiMethod apiMethod = methods2.get(method);
                    if (apiMethod != null) {
                        returnValue = apiMethod.invoke(param, callback, getContext());
                        return returnValue;
                    }
                }
                return returnValue;
            } else {
                return returnValue;
            }
        }

        return returnValue;
    }

    /**
     * Module name matched by JS callers and passed to UIDelegateExtend as the module argument.
     */
    public static final String MODULE_NAME = "ui";
}
