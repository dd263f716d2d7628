// Stand-in for the app's cores: WHWebPopupComponent, a dialog showing a web page at a given size and gravity.
package com.yymobile.core.paosao;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;

public class WHWebPopupComponent extends DialogFragment {
    private String mUrl;
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mGravity;
    private boolean mBackgroundGray;
    private boolean mBackgroundTransparent;
    private boolean mCanceledOnTouchOutside = true;
    private IWebViewEventListener mListener;

    public WHWebPopupComponent setUrl(String url) {
        mUrl = url;
        return this;
    }

    /** Width in pixels (0 or less fills the screen). */
    public WHWebPopupComponent setWidth(int width) {
        mWidth = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    public WHWebPopupComponent setHeight(int height) {
        mHeight = height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    /** An android.view.Gravity value. */
    public WHWebPopupComponent setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public WHWebPopupComponent setBackgroundGray(boolean gray) {
        mBackgroundGray = gray;
        return this;
    }

    public WHWebPopupComponent setBackgroundTransparent(boolean transparent) {
        mBackgroundTransparent = transparent;
        return this;
    }

    public WHWebPopupComponent setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        return this;
    }

    public WHWebPopupComponent setWebViewEventListener(IWebViewEventListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        if (mBackgroundTransparent) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (mUrl != null) {
            webView.loadUrl(mUrl);
        }
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(mWidth, mHeight);
        if (mGravity != 0) {
            window.setGravity(mGravity);
        }
        if (mBackgroundGray) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
