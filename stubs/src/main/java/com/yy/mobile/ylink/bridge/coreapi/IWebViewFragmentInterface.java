// Stand-in for the app's SDK: what the owner of a web page fragment may set on it.
package com.yy.mobile.ylink.bridge.coreapi;

public interface IWebViewFragmentInterface {
    void setWebViewEventLister(IWebViewEventListener listener);
}
