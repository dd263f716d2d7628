package com.yy.mobile.ui.utils.js.bridge;

/**
 * Handles a call that the web page makes to a named native handler; the answer goes back through
 * the callback, if the page gave one.
 */
public interface INativeHandler {
    /**
     * callback is null when the page gave none. Check it before answering.
     */
    void call(Object data, IJavascriptCallback callback);
}
