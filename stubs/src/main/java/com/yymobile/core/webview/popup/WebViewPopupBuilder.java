// Stand-in for the app's cores: WebViewPopupBuilder, builds a WebViewPopupParam step by step and shows the popup
// through the web popup core.
package com.yymobile.core.webview.popup;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.common.WebViewPopupComponent;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yymobile.core.CoreFactory;

public class WebViewPopupBuilder {
    private final WebViewPopupParam mParam = new WebViewPopupParam();

    private WebViewPopupParam.WebViewPopupPosParam portrait() {
        if (mParam.portrait == null) {
            mParam.portrait = new WebViewPopupParam.WebViewPopupPosParam();
        }
        return mParam.portrait;
    }

    private WebViewPopupParam.WebViewPopupPosParam landscape() {
        if (mParam.landscape == null) {
            mParam.landscape = new WebViewPopupParam.WebViewPopupPosParam();
        }
        return mParam.landscape;
    }

    public WebViewPopupBuilder setUrl(String url) {
        mParam.url = url;
        return this;
    }

    public WebViewPopupBuilder setPortraitSize(int width, int height, WebViewPopupParam.WebViewPopupPosParam.SizeType type) {
        portrait().width = width;
        portrait().height = height;
        portrait().sizeType = type;
        return this;
    }

    /** Size in pixels. */
    public WebViewPopupBuilder setPortritSize(int width, int height) {
        return setPortraitSize(width, height, WebViewPopupParam.WebViewPopupPosParam.SizeType.PX);
    }

    public WebViewPopupBuilder setLandscapeDesignedPXSize(int width, int height) {
        landscape().width = width;
        landscape().height = height;
        landscape().sizeType = WebViewPopupParam.WebViewPopupPosParam.SizeType.DesignedPX;
        return this;
    }

    public WebViewPopupBuilder setPortraitPos(WebViewPopupParam.WebViewPopupPosParam.HorizontalGravity h,
                                              WebViewPopupParam.WebViewPopupPosParam.VerticalGravity v) {
        portrait().horizontalGravity = h == null ? null : h.ordinal();
        portrait().verticalGravity = v == null ? null : v.ordinal();
        return this;
    }

    public WebViewPopupBuilder setPortraitAnimation(WebViewPopupParam.AnimationType type) {
        portrait().animationResId = type == WebViewPopupParam.AnimationType.SLIDE_FROMBOTTOM
                ? android.R.style.Animation_InputMethod : null;
        return this;
    }

    public WebViewPopupBuilder setBackgroundColor(String color) {
        mParam.backGroundColor = color;
        return this;
    }

    public WebViewPopupBuilder setBackgroundColorAlpha(float alpha) {
        mParam.backGroundAlpha = alpha;
        return this;
    }

    public WebViewPopupBuilder setDimAlpha(float alpha) {
        mParam.dimAlpha = alpha;
        return this;
    }

    public WebViewPopupBuilder setCancelable(boolean cancelable) {
        mParam.cancelable = cancelable;
        return this;
    }

    public WebViewPopupBuilder setBizFrom(String from) {
        mParam.from = from;
        return this;
    }

    public WebViewPopupBuilder isFullScreen(boolean fullScreen) {
        mParam.isFullScreen = fullScreen;
        return this;
    }

    /** leftMargin and topMargin are fractions of the screen width and height. */
    public WebViewPopupBuilder setCloseBtn(boolean show, int iconResId, double leftMargin, double topMargin) {
        WebViewPopupParam.WebViewPopupCloseParam close = new WebViewPopupParam.WebViewPopupCloseParam();
        close.isShow = show;
        close.closeIconResId = iconResId;
        close.leftMargin = leftMargin;
        close.topMargin = topMargin;
        mParam.closeBtnParam = close;
        return this;
    }

    public IWebViewPopupWrapperInterface show(FragmentActivity activity) {
        IWebViewPopupCore core = CoreFactory.getCore(IWebViewPopupCore.class);
        return core == null ? null : core.showWebViewPopupComponent(activity, mParam);
    }

    /** Shows the popup with a listener for the page's events. */
    public IWebViewPopupWrapperInterface show(FragmentActivity activity, IWebViewEventListener listener) {
        return WebViewPopupComponent.Companion.show(activity, mParam, null, listener);
    }
}
