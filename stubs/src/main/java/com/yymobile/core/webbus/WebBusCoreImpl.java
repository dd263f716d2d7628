// Stand-in for the app's cores: the web bus: keeps the registered pages and their methods, carries calls to them and
// hands their answers back to the caller's callback. Protocol requests (sendYYP) need the app's server and get no answer.
package com.yymobile.core.webbus;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class WebBusCoreImpl implements IWebBusCore {
    private static final String TAG = "WebBusCoreImpl";

    private static class Component {
        final List<String> methods;
        final WebComponentProxy proxy;

        Component(List<String> methods, WebComponentProxy proxy) {
            this.methods = methods == null ? new ArrayList<String>() : new ArrayList<>(methods);
            this.proxy = proxy;
        }
    }

    private final Map<String, Component> mComponents = new ConcurrentHashMap<>();
    private final Map<String, IApiModule.IJSCallback> mPending = new ConcurrentHashMap<>();
    private final AtomicLong mNextContext = new AtomicLong(1);

    @Override
    public int registerWebComponent(String webId, List<String> methods, WebComponentProxy proxy) {
        if (webId == null || webId.isEmpty() || proxy == null) {
            return WebComponentProxy.YYWebNotificationNotFound;
        }
        mComponents.put(webId, new Component(methods, proxy));
        return WebComponentProxy.YYWebNotificationSucceed;
    }

    @Override
    public int unRegisterWebComponent(String webId) {
        return webId != null && mComponents.remove(webId) != null
                ? WebComponentProxy.YYWebNotificationSucceed : WebComponentProxy.YYWebNotificationNotFound;
    }

    @Override
    public int invokeToWeb(String webId, String method, JSONObject request, IApiModule.IJSCallback callback) {
        Component component = webId == null ? null : mComponents.get(webId);
        if (component == null || !component.methods.contains(method)) {
            return WebComponentProxy.YYWebNotificationNotFound;
        }
        JSONObject params = request == null ? null : request.optJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
        if (callback != null) {
            String context = "webbus_" + mNextContext.getAndIncrement();
            mPending.put(context, callback);
            try {
                params.put("webBusContext", context);
            } catch (JSONException e) {
                MLog.error(TAG, e);
            }
        }
        component.proxy.invokeJsMethod(method, params);
        return WebComponentProxy.YYWebNotificationSucceed;
    }

    @Override
    public int invokeBroadcastToWeb(String method, JSONObject params) {
        int result = WebComponentProxy.YYWebNotificationNotFound;
        for (Component component : mComponents.values()) {
            if (component.methods.contains(method)) {
                component.proxy.invokeJsMethod(method, params == null ? new JSONObject() : params);
                result = WebComponentProxy.YYWebNotificationSucceed;
            }
        }
        return result;
    }

    @Override
    public int callBackToWeb(String webBusContext, String params) {
        IApiModule.IJSCallback callback = webBusContext == null ? null : mPending.remove(webBusContext);
        if (callback == null) {
            return WebComponentProxy.YYWebNotificationNotFound;
        }
        callback.invokeCallback("'" + (params == null ? "" : params) + "'");
        return WebComponentProxy.YYWebNotificationSucceed;
    }

    @Override
    public void sendYYP(int reqMax, int reqMin, String param, int rspMax, int rspMin,
                        WeakReference<IApiModule.IJSCallback> callback) {
    }
}
