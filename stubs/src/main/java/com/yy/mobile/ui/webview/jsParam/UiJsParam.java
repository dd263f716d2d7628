// Stand-in for the app's SDK: the param the "ui" JS module hands to its method handlers (page delegate and holders).
package com.yy.mobile.ui.webview.jsParam;

import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;

import java.lang.ref.WeakReference;

public class UiJsParam extends BaseCrossProcessApiParam {
    private UIDelegate mUiDelegate;
    private WeakReference<IWebviewCommonMethod> mWebviewCommonMethodHolder;
    private WeakReference<?> mIJsSupportWebApiHolder;

    public UIDelegate getMUiDelegate() {
        return mUiDelegate;
    }

    public void setMUiDelegate(UIDelegate uiDelegate) {
        mUiDelegate = uiDelegate;
    }

    public WeakReference<IWebviewCommonMethod> getMWebviewCommonMethodHolder() {
        return mWebviewCommonMethodHolder;
    }

    public void setMWebviewCommonMethodHolder(WeakReference<IWebviewCommonMethod> holder) {
        mWebviewCommonMethodHolder = holder;
    }

    public WeakReference<?> getMIJsSupportWebApiHolder() {
        return mIJsSupportWebApiHolder;
    }

    public void setMIJsSupportWebApiHolder(WeakReference<?> holder) {
        mIJsSupportWebApiHolder = holder;
    }
}
