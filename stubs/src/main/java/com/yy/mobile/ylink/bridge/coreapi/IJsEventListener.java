// Stand-in for the app's SDK: told of each JS call a web page makes.
package com.yy.mobile.ylink.bridge.coreapi;

public interface IJsEventListener {
    void onJsInvoke(String module, String name, String param, String callback);
}
