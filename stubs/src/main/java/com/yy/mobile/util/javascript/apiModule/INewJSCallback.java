// Stand-in for the app's SDK: a page callback that can also take a result that is already JavaScript text.
package com.yy.mobile.util.javascript.apiModule;

public interface INewJSCallback extends IApiModule.IJSCallback {
    void invokeCallbackWithoutJsonParse(String result);
}
