// Stand-in for the app's cores: IWebViewPopupWrapperInterface, a shown web popup (the plug-in's WebViewPopupComponent
// implements it).
package com.yymobile.core.webview.popup;

import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;

public interface IWebViewPopupWrapperInterface {
    PopupComponent getPopupComponent();

    IWebViewFragmentInterface getWebViewInterface();
}
