// Stand-in for the app's SDK: runs a deferred JS method call with the page's activity.
package com.yy.mobile.js;

public interface JsMethodDelegate {
    void executeJsMethod(ExecuteJsMethod method);
}
