package com.yy.mobile.ui.utils.js.bridge;

/**
 * The answer to a call made to a page's JavaScript handler through the bridge.
 */
public interface IJavascriptCallback {

    /** The handler answered with data (a JSONObject, a string, or null). */
    void callback(Object data);

    /** The page has no handler of that name for the call with callbackId. */
    void onJsHandlerNotFound(String callbackId, String handlerName);
}
