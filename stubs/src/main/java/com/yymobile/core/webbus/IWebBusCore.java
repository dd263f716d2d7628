// Stand-in for the app's cores: IWebBusCore, the bus that lets the app's web pages call each other's methods.
package com.yymobile.core.webbus;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.List;

public interface IWebBusCore {
    int registerWebComponent(String webId, List<String> methods, WebComponentProxy proxy);

    int unRegisterWebComponent(String webId);

    /** Calls a page's method; the page answers later through callBackToWeb with the "webBusContext" it was given. */
    int invokeToWeb(String webId, String method, JSONObject request, IApiModule.IJSCallback callback);

    /** Calls the method on every page that registered it. */
    int invokeBroadcastToWeb(String method, JSONObject params);

    int callBackToWeb(String webBusContext, String params);

    void sendYYP(int reqMax, int reqMin, String param, int rspMax, int rspMin, WeakReference<IApiModule.IJSCallback> callback);
}
