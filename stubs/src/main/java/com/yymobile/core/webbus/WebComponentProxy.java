// Stand-in for the app's cores: WebComponentProxy, how the web bus reaches a registered web page's methods.
package com.yymobile.core.webbus;

import org.json.JSONObject;

public interface WebComponentProxy {
    int YYWebNotificationSucceed = 0;
    /** No registered page (or method) matches. */
    int YYWebNotificationNotFound = 1;

    void invokeJsMethod(String method, JSONObject param);
}
