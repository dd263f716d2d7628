/*
 * A web popup built from the same JSON as its parent that uses a rounded-corner container, tells
 * the page when it reappears and re-lays itself out when the orientation changes. onCreateView
 * builds the view much like the parent but keeps the container in webLayout so updateWebLayoutSize
 * can resize it later. After the first resume, each onResume runs onepieceWebViewAppear in the
 * page. onOrientationChanged re-applies the window attributes, the container size and the current
 * address, while the remaining overrides only add debug logging.
 */
package com.yy.mobile.ui.onepiece.web;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.widget.RoundRectRelativeLayout;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class OnePieceJsWebViewPopupComponent extends JsWebViewPopupComponent {
    private static final String TAG = "OnePieceJsWebViewPopupComponent";


    // 首次onResume不通知页面，之后每次onResume都调用页面的出现回调
    public boolean mIsFirstResume = true;

    /**
     * Hides the parent factory so this subclass is built with the same argument format that the
     * inherited onCreate parses.
     */
    public static OnePieceJsWebViewPopupComponent newInstance(JSONObject json) {
        OnePieceJsWebViewPopupComponent fragment = new OnePieceJsWebViewPopupComponent();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_POP_WEBVIEW, json.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onResume:");
        }
        // The first call only clears the flag; a later resume before mWVFragment is set does
        // nothing.
        if(mIsFirstResume){
            mIsFirstResume=false;
        }else if(mWVFragment!=null){
            mWVFragment.loadJavaScript("javascript:onepieceWebViewAppear()");
        }
    }

    /**
     * Null until onCreateView; updateWebLayoutSize returns early while it is null.
     */
    private RoundRectRelativeLayout webLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.onepiece_dialog_webview, container);
        webLayout = (RoundRectRelativeLayout) layout.findViewById(R.id.webview_fragment);
        // Sizes the container before the child fragment is added, using the params already parsed
        // in onCreate.
        updateWebLayoutSize();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mWVFragment = WebViewFragment.newInstance(url, titleBar);
        if (!mWebViewPopupParam.isCanPullRefresh) {
            mWVFragment.setEnablePullRefresh(false);
        }
        if (mWVFragment.isDetached()) {
            ft.attach(mWVFragment);
            ft.commitAllowingStateLoss();
        } else if (!mWVFragment.isAdded()) {
            ft.add(R.id.webview_fragment, mWVFragment);
            ft.commitAllowingStateLoss();
        }
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onPause:");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onHiddenChanged:" + hidden);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onDismiss:");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onStart:");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onCancel:");
        }
    }


    @Override
    public void onOrientationChanged(boolean isLandscape) {
        super.onOrientationChanged(isLandscape);
        // getDialog() may be null, so window attributes are only re-applied when a dialog exists;
        // the container is resized either way.
        if (getDialog() != null) {
            setDialogPrepare(getDialog());
        }
        updateWebLayoutSize();
        if (mWVFragment != null) {
            // Hands the page's current address back to setUrl after the resize, with the flag set
            // to true.
            mWVFragment.setUrl(mWVFragment.getCurrentUrl(), true);
        }
    }

    /**
     * 更新WebLayout的尺寸大小
     */
    private void updateWebLayoutSize() {
        if (webLayout == null) {
            return;
        }
        // Portrait also sets the corner radius: cornerRadius is halved with integer division
        // before conversion to pixels, e.g. 24 gives 12 dp and 5 gives 2 dp, while 0 or less gives
        // square corners. The landscape branch leaves the radius as it was.
        if (isScreenOriatationPortrait(getContext())) {
            int width = (int) ((ResolutionUtils.getScreenWidth(getActivity()) * mWebViewPopupParam.portraitWidth));
            int height = (int) (ResolutionUtils.getScreenHeight(getActivity()) * mWebViewPopupParam.portraitHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            webLayout.setLayoutParams(params);
            webLayout.setRadius(mWebViewPopupParam.cornerRadius > 0 ? (int) ResolutionUtils.convertDpToPixel(mWebViewPopupParam.cornerRadius / 2, getContext()) : 0);
        } else {
            int width = (int) ((ResolutionUtils.getScreenWidth(getActivity()) * mWebViewPopupParam.landscapeWidth));
            int height = (int) (ResolutionUtils.getScreenHeight(getActivity()) * mWebViewPopupParam.landscapeHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            webLayout.setLayoutParams(params);
        }
    }
}
