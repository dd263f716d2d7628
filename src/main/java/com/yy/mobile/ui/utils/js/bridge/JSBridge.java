/*
 * Exposes two methods to page JavaScript through @JavascriptInterface and forwards each call to
 * the IBridgeClient given at construction; with a null client, calls are dropped.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.webkit.JavascriptInterface;

import com.yy.mobile.util.log.MLog;

/**
 * 由Javascript代码get到的一个JavaInterface,供web端调用.
 */
public class JSBridge {

    private static final String TAG = "JSBridge";
    private IBridgeClient bridgeClient = null;

    public JSBridge(IBridgeClient client) {
        this.bridgeClient = client;
    }

    @JavascriptInterface
    public void javaScriptMessageBridge(String msg) {
        if (this.bridgeClient != null) {
            // The raw message string is passed to the client unparsed.
            this.bridgeClient.returnValueFromJavaScript(msg);
        }
    }

    /**
     * js端找不到callbackId和handlerName对应的处理函数时回调, 打log并通知bridgeClient
     */
    @JavascriptInterface
    public void onJsHandlerNotFound(String callbackId, String handlerName) {
        // The message string is only built and logged when isLogLevelAboveVerbose returns false.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "devuser, onJsHandlerNotFound, callbackId = " + callbackId + ", handlerName = " + handlerName);
        }
        if (this.bridgeClient != null) {
            this.bridgeClient.jsHandlerNotFound(callbackId, handlerName);
        }
    }
}
