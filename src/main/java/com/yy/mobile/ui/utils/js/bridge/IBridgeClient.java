package com.yy.mobile.ui.utils.js.bridge;

/**
 * The native side of the JavaScript bridge of a web view: native handlers the page can call, and
 * calls into the page's handlers.
 */
public interface IBridgeClient {
    void send(Object data);

    /**
     * responseCallback gets the page handler's answer, or onJsHandlerNotFound when the page has no
     * such handler.
     */
    void send(Object data, IJavascriptCallback responseCallback);

    void registerHandler(String method, INativeHandler handler);

    void unregisterhndler(String method);

    void destory();

    /**
     * Reports to the call waiting on callbackId that the page has no handler named handlerName.
     */
    void jsHandlerNotFound(String callbackId, String handlerName);

    void callHandler(String handlerName);

    void callHandler(String method, Object data);

    void callHandler(String method, Object data, IJavascriptCallback responseCallback);

    void reset();

    void returnValueFromJavaScript(String msg);

    /** Whether the bridge script is put into each loaded page. */
    boolean getInserJs();
}
