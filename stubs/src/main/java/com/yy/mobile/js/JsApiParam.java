// Stand-in for the app's SDK: what a JS module hands to a binder besides the call itself.
package com.yy.mobile.js;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class JsApiParam {
    private WeakReference<Activity> contextHolder;

    public WeakReference<Activity> getContextHolder() {
        return contextHolder;
    }

    public void setContextHolder(WeakReference<Activity> contextHolder) {
        this.contextHolder = contextHolder;
    }
}
