package com.yy.mobile.ui.webviewutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yy.mobile.ui.webview.purewebview.IAppearanceCallback;

/**
 * The plain web view's reaction to page events when its owner gives none: the page title becomes
 * the activity's title, and a file pick is answered with nothing, as there is no picker to show.
 */
public class SimpleAppearanceCallback implements IAppearanceCallback {
    private final Activity mActivity;

    public SimpleAppearanceCallback(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mActivity != null) {
            // With no activity the title is dropped.
            mActivity.setTitle(title);
        }
    }

    @Override
    public void doOpenFileChooser(ValueCallback<Uri> uploadFile) {
        if (uploadFile != null) {
            // Answering with null reports the pick as cancelled, so the page's file request does
            // not go unanswered.
            uploadFile.onReceiveValue(null);
        }
    }

    /**
     * The remaining page events are ignored.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favIcon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void changeHeight(int height) {
    }
}
