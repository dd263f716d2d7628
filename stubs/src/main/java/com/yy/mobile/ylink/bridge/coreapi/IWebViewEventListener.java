// Stand-in for the app's SDK: a web page fragment tells its owner about page events.
package com.yy.mobile.ylink.bridge.coreapi;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

public interface IWebViewEventListener {
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView view, String title);

    void handleBackAction();

    void shouldOverrideUrlLoading(WebView view, String url);

    void onActWebData(String param);

    void onViewCreated(View view);

    void onPageStarted(WebView view, String url, Bitmap favIcon);

    void onPageFinished(WebView view, String url);

    void changeHeight(int height);

    Animation createAnim(int transit, boolean enter, int nextAnim);
}
