// Stand-in for the app's SDK: JS method handlers that hold resources release them through this.
package com.yy.mobile.js;

public interface JsLifecycleProvider {
    void release();
}
