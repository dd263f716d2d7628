/*
 * Serves the "shenqu" JS module by passing each call to a JsModuleFinder bound to that name,
 * together with a UiJsParam holding a weak reference to the hosting Activity. The param object is
 * created on the first call, and its context holder is refreshed before every call. The finder's
 * result, including the not-found sentinel, is returned as is. release clears the Activity
 * reference, unbinds events and frees the finder.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;
import android.content.Context;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.lang.ref.WeakReference;

/**
 * shenqu 相关的API模块
 */
public class ShenQuDataModule extends EmptyEventCompat implements IApiModule {

    public ShenQuDataModule(Activity context) {
        if (context != null) {
            // Held weakly so the module does not keep the Activity alive; a null Activity leaves
            // the holder null.
            contextHolder = new WeakReference<Activity>(context);
        }
        onEventBind();
    }

    private WeakReference<Activity> contextHolder = null;
    private UiJsParam jsApiParam;
    private JsModuleFinder finder = new JsModuleFinder("shenqu");
    private static final String TAG = "ShenQuDataModule";

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public void release() {
        if (contextHolder != null) {
            contextHolder.clear();
        }
        onEventUnBind();
        if (finder != null) {
            finder.release();
        }
    }

    private Context getContext() {
        if (contextHolder != null && contextHolder.get() != null) {
            return contextHolder.get();
        }

        return null;
    }

    public String invoke(String method, String param, IJSCallback callback) {
        if (jsApiParam == null) {
            jsApiParam = new UiJsParam();
        }
        // After release the cleared holder is still passed, so handlers then see a null Activity.
        jsApiParam.setContextHolder(contextHolder);
        String returnValue = "";
        returnValue = finder.invoke(method, param, callback, jsApiParam);
        if (JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
            return returnValue;
        } else {
            return returnValue;
        }

    }

    public static final String MODULE_NAME = "shenqu";
}
