/*
 * Builds WebViewFragment instances behind the bridge's BaseLinkFragment type, and gets
 * web-specific handles back from fragments passed in. Each createWebViewFragment overload calls a
 * WebViewFragment.newInstance variant, then sets listeners and flags on it before returning it.
 * Some overloads chain: the four-argument one calls the five-argument one with no JS listener,
 * which calls the six-argument one with loading shown. The getter methods check the fragment's
 * type and return null for any other type, so callers must handle null.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.ui.widget.WebviewCommonTitleFragment;
import com.yy.mobile.ylink.bridge.coreapi.IJsEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

public class WebViewApiImpl extends WebViewFragmentApi {
    public BaseLinkFragment createWebViewFragment(String url) {
        return WebViewFragment.newInstance(url);
    }

    public BaseLinkFragment createWebViewFragment(String url, boolean isFullscreen) {
        return WebViewFragment.newInstance(url, isFullscreen);
    }

    /**
     * Uses the URL-only factory, so fullscreen keeps the fragment's own default, unlike the later
     * overloads.
     */
    public BaseLinkFragment createWebViewFragment(String url, IWebViewEventListener listener, boolean enableResfresh) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
        webViewFragment.setWebViewEventLister(listener);
        webViewFragment.setEnablePullRefresh(enableResfresh);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean isFullScren, IWebViewEventListener listener, boolean isPullRefresh) {
        // Adds a null JS event listener and continues down the chain.
        return createWebViewFragment(url, isFullScren, listener, isPullRefresh,null);
    }


    public BaseLinkFragment createWebViewFragment(String url, boolean isFullScren, IWebViewEventListener listener, boolean isPullRefresh, IJsEventListener jsEventListener) {
        // Completes the chain with the loading indicator enabled by default.
        return createWebViewFragment(url, isFullScren, listener, isPullRefresh, jsEventListener,true);
    }

    public BaseLinkFragment createWebViewFragment(String url, boolean isFullScren, IWebViewEventListener listener, boolean isPullRefresh, IJsEventListener jsEventListener,boolean needShowLoading) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url, isFullScren);
        webViewFragment.setWebViewEventLister(listener);
        webViewFragment.setEnablePullRefresh(isPullRefresh);
        webViewFragment.setJsViewEventLister(jsEventListener);
        // Set as a field rather than through a setter, so this runs before the fragment is
        // returned and shown.
        webViewFragment.isNeedShowLoading = needShowLoading;
        return webViewFragment;
    }

    /**
     * Same as the four-argument form, but sets a cache flag instead of a JS listener.
     */
    public BaseLinkFragment createWebViewFragment(String url, boolean isFullscreen, IWebViewEventListener listener, boolean isPullRefresh, boolean isCache) {

        WebViewFragment webViewFragment = WebViewFragment.newInstance(url, isFullscreen);
        webViewFragment.setWebViewEventLister(listener);
        webViewFragment.setEnablePullRefresh(isPullRefresh);
        webViewFragment.setCache(isCache);
        return webViewFragment;
    }

    /**
     * The fragment's arguments come from the bundle as given, and the event listener is the only
     * thing set afterwards.
     */
    public BaseLinkFragment createWebViewFragment(Bundle bundle, IWebViewEventListener listener, boolean isPullRefresh) {

        WebViewFragment webViewFragment = WebViewFragment.newInstance(bundle);
        webViewFragment.setWebViewEventLister(listener);
        return webViewFragment;
    }


    /**
     * Returns null for any fragment that is not a WebViewFragment.
     */
    public WebView getWebView(BaseLinkFragment linkFragment) {
        if (linkFragment instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment) linkFragment;
            return webViewFragment.getWebView();
        }
        return null;
    }

    public IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment linkFragment) {
        if (linkFragment instanceof WebViewFragment) {
            // The cast expects WebViewFragment to implement IWebViewFragmentInterface; any other
            // fragment type yields null.
            return (IWebViewFragmentInterface) linkFragment;
        }
        return null;
    }

    public BaseLinkFragment createWebViewFragment(String url, boolean isFullscreen, boolean isTranslucent) {
        // Delegates with a null JS listener.
        return createWebViewFragment(url, isFullscreen, isTranslucent, null);
    }

    public BaseLinkFragment createWebViewFragment(String url, boolean isFullscreen, boolean isTranslucent,IJsEventListener jsEventListener) {
        // Uses the three-flag factory so the page can also be translucent.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url, isFullscreen, isTranslucent);
        webViewFragment.setJsViewEventLister(jsEventListener);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewTitleFragment() {
        return WebviewCommonTitleFragment.getInstance();
    }

    @Override
    public IWebViewTitleFragmentInterface getWebViewTitleFragmentMethod(BaseLinkFragment linkFragment) {
        // Any CommonTitleFragment passes this check, so the cast throws ClassCastException for one
        // that does not implement IWebViewTitleFragmentInterface. Fragments of other types get
        // null.
        if (linkFragment instanceof CommonTitleFragment) {
            CommonTitleFragment titleFragment = (CommonTitleFragment) linkFragment;
            return  (IWebViewTitleFragmentInterface) titleFragment;
        }
        return null;
    }

    public void attachWebDialogToActivity(FragmentActivity activity, String url) {
        // Hands off to WebViewFragment's static helper, which attaches a web dialog to the
        // activity instead of returning a fragment.
        WebViewFragment.attachWebDialogToActivity(activity,url);
    }
}
