// Stand-in for the app's SDK: a web page owner that also answers JS calls the page makes.
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface IWebViewEventExtListener extends IWebViewEventListener {
    String invokeFromWebPage(String moduleName, String methodName, String param, IApiModule.IJSCallback callback, Context context);
}
