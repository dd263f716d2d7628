/*
 * Web page activity that calls onepieceWebViewAppear in the page on every resume after the first
 * one. It also drops page titles that contain http or .com.
 */
package com.yy.mobile.ui.common;

import android.text.TextUtils;
import android.webkit.WebView;

public class OnePieceJsSupportWebAcitivity extends JsSupportWebAcitivity {

    public boolean mIsFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume follows creation, so only later resumes notify the page.
        if (mIsFirstResume) {
            mIsFirstResume = false;
        } else {
            if (getmFragment() != null) {
                getmFragment().loadJavaScript("javascript:onepieceWebViewAppear()");
            }
        }
    }

    @Override
    public void receivedTitle(WebView view, String title) {
        //标题看起来像链接时不显示
        if (!TextUtils.isEmpty(title) && (title.contains("http") || title.contains(".com"))) {
            return;
        }
        super.receivedTitle(view, title);
    }
}
