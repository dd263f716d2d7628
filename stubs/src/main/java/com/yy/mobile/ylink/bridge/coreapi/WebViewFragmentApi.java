// Stand-in for the app's SDK: the host bridge API WebViewFragmentApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import android.os.Bundle;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import com.yy.mobile.ui.BaseLinkFragment;

public abstract class WebViewFragmentApi extends BaseApi {
    public abstract BaseLinkFragment createWebViewFragment(String url);
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isFullscreen);
    public abstract BaseLinkFragment createWebViewFragment(String url, IWebViewEventListener listener, boolean enableResfresh);
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isFullScren, IWebViewEventListener listener, boolean isPullRefresh);
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isFullScren, IWebViewEventListener listener, boolean isPullRefresh, IJsEventListener jsEventListener);
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isFullScren, IWebViewEventListener listener, boolean isPullRefresh, IJsEventListener jsEventListener,boolean needShowLoading);
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isFullscreen, IWebViewEventListener listener, boolean isPullRefresh, boolean isCache);
    public abstract BaseLinkFragment createWebViewFragment(Bundle bundle, IWebViewEventListener listener, boolean isPullRefresh);
    public abstract WebView getWebView(BaseLinkFragment linkFragment);
    public abstract IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment linkFragment);
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isFullscreen, boolean isTranslucent);
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isFullscreen, boolean isTranslucent,IJsEventListener jsEventListener);
    public abstract BaseLinkFragment createWebViewTitleFragment();
    public abstract IWebViewTitleFragmentInterface getWebViewTitleFragmentMethod(BaseLinkFragment linkFragment);
    public abstract void attachWebDialogToActivity(FragmentActivity activity, String url);
}

