// Stand-in for the app's SDK: bus event asking the shown web page to run a JS function.
package com.yy.mobile.ui.webview.event;

public class IWebViewClient_reqRunJsFun_EventArgs {
    private final String mFunctionName;
    private final String mJsonParams;

    public IWebViewClient_reqRunJsFun_EventArgs(String functionName, String jsonParams) {
        mFunctionName = functionName;
        mJsonParams = jsonParams;
    }

    public String getFunctionName() {
        return mFunctionName;
    }

    public String getJsonParams() {
        return mJsonParams;
    }
}
