// Stand-in for the app's cores: IWebViewPopupCore, shows and closes web popups (the plug-in's WebViewPopupCoreImpl
// implements it).
package com.yymobile.core.webview.popup;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public interface IWebViewPopupCore {
    IWebViewPopupWrapperInterface showWebViewPopupComponent(Activity activity, WebViewPopupParam param);

    void closeWebViewPopupComponent(FragmentActivity activity);
}
