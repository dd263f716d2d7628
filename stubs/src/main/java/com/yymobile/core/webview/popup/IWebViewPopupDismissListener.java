// Stand-in for the app's cores: IWebViewPopupDismissListener, told when a web popup shows and when it goes.
package com.yymobile.core.webview.popup;

public interface IWebViewPopupDismissListener {
    void onWebComponentShow(IWebViewPopupWrapperInterface popup);

    void onDismiss(IWebViewPopupWrapperInterface popup);
}
