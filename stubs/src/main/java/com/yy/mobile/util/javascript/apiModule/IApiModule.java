// Stand-in for the app's SDK: a module of methods that web pages call through the JavaScript bridge.
package com.yy.mobile.util.javascript.apiModule;

import android.content.Context;

public interface IApiModule {
    /** Hands a result back to the page's callback. */
    interface IJSCallback {
        void invokeCallback(String result);
    }

    /** One named method of a module. */
    interface IApiMethod {
        String methodName();

        String invoke(String param, IJSCallback callback, Context context);
    }

    String moduleName();

    String invoke(String method, String param, IJSCallback callback);

    void release();
}
