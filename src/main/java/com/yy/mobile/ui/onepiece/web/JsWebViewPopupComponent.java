/*
 * Shows a web page in a popup dialog whose size and position come from a JSON object passed to
 * newInstance. The JSON travels as a string in the fragment arguments. loadJson parses it in
 * onCreate into url, titleBar, the dismiss tag and the shared mWebViewPopupParam. onCreateDialog
 * later reads those values to place the window through setDialogPrepare, and onCreateView reads
 * them to size the container and add a WebViewFragment child. Sizes are fractions of the screen,
 * chosen by the current orientation, and on dismiss a non-empty tag from the JSON is posted on
 * RxBus.
 */
package com.yy.mobile.ui.onepiece.web;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IOrderClient_onJsWebViewPopupComponentDismiss_EventArgs;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JsWebViewPopupComponent extends PopupComponent {
    public static final String TAG = "JsWebViewPopupComponent";
    public static final String PARAM_POP_WEBVIEW = "PARAM_POP_WEBVIEW";
    /**
     * Child fragment that shows the page; it is set in onCreateView and is null before that, which
     * is why onActivityResult checks it.
     */
    public WebViewFragment mWVFragment;
    /**
     * Starts with all-zero sizes and pull refresh off; only loadJson fills it, so a failed parse
     * leaves a zero-size web container.
     */
    protected WebViewPopupParam mWebViewPopupParam = new WebViewPopupParam();
    protected String url;
    protected boolean titleBar;
    private String mDismissNotifyTag;

    public static JsWebViewPopupComponent newInstance(JSONObject json) {
        JsWebViewPopupComponent fragment = new JsWebViewPopupComponent();
        Bundle bundle = new Bundle();
        // The JSON is stored as text because a Bundle cannot hold a JSONObject; onCreate parses it
        // back.
        bundle.putString(PARAM_POP_WEBVIEW, json.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here, such as missing arguments or invalid JSON, is swallowed and leaves the
        // default params in place.
        try {
            String jsonString = getArguments().getString(PARAM_POP_WEBVIEW);
            loadJson(new JSONObject(jsonString));
        } catch (Exception ignore) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Only turns dimming on; setDialogPrepare sets how strong it is.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setDialogPrepare(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.mn_dialog_webview, container);
        RelativeLayout webLayout = (RelativeLayout) layout.findViewById(R.id.webview_fragment);

        // Uses the same fractions as setDialogPrepare, so the container matches the window, e.g. a
        // 1080 px wide screen times 0.8 gives 864 px, with the cast dropping any fraction of a
        // pixel.
        if (isScreenOriatationPortrait(getActivity())) {
            int width = (int) ((ResolutionUtils.getScreenWidth(getActivity()) * mWebViewPopupParam.portraitWidth));
            int height = (int) (ResolutionUtils.getScreenHeight(getActivity()) * mWebViewPopupParam.portraitHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            webLayout.setLayoutParams(params);
        } else {
            int width = (int) ((ResolutionUtils.getScreenWidth(getActivity()) * mWebViewPopupParam.landscapeWidth));
            int height = (int) (ResolutionUtils.getScreenHeight(getActivity()) * mWebViewPopupParam.landscapeHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            webLayout.setLayoutParams(params);
        }

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A new WebViewFragment is built from url and titleBar on every call.
        mWVFragment = getOrCreatWebViewFragment(url, titleBar);
        if (!mWebViewPopupParam.isCanPullRefresh) {
            mWVFragment.setEnablePullRefresh(false);
        }
        // A freshly built fragment is neither detached nor added, so it takes the add branch;
        // commitAllowingStateLoss lets the commit run even after the host state is saved, at the
        // cost of losing it on restore.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWVFragment != null) {
            mWVFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This and the two methods below only work while the view exists, since getView() is null
     * before onCreateView and after the view is destroyed.
     */
    public void setVisibility(int visibility) {
        getView().setVisibility(visibility);
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return getView().getLayoutParams();
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        getView().setLayoutParams(layoutParams);
    }

    /**
     * Always builds a new fragment; nothing is looked up.
     */
    private WebViewFragment getOrCreatWebViewFragment(String url, boolean titleBar) {
        return WebViewFragment.newInstance(url, titleBar);
    }

    /**
     * Sets the window size and position from the fractions for the current orientation. Width and
     * height are screen size times the fraction. x and y give the top-left corner as fractions,
     * and they are turned into an offset of the window centre from the screen centre.
     */
    protected void setDialogPrepare(Dialog dialog) {
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Strength of the dimming enabled by FLAG_DIM_BEHIND in onCreateDialog, where 0 is none
        // and 1 is fully dark.
        lp.dimAmount = 0.55f;
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        if (isScreenOriatationPortrait(getActivity())) {
            width = (int) ((ResolutionUtils.getScreenWidth(getActivity()) * mWebViewPopupParam.portraitWidth));
            height = (int) (ResolutionUtils.getScreenHeight(getActivity()) * mWebViewPopupParam.portraitHeight);
            x = (int) ((ResolutionUtils.getScreenWidth(getActivity()) * mWebViewPopupParam.portraitX));
            y = (int) (ResolutionUtils.getScreenHeight(getActivity()) * mWebViewPopupParam.portraitY);
        } else {
            width = (int) ((ResolutionUtils.getScreenWidth(getActivity()) * mWebViewPopupParam.landscapeWidth));
            height = (int) (ResolutionUtils.getScreenHeight(getActivity()) * mWebViewPopupParam.landscapeHeight);
            x = (int) ((ResolutionUtils.getScreenWidth(getActivity()) * mWebViewPopupParam.landscapeX));
            y = (int) (ResolutionUtils.getScreenHeight(getActivity()) * mWebViewPopupParam.landscapeY);
        }
        lp.width = width;
        lp.height = height;
        // Example on a 1080×1920 portrait screen with width 0.8, height 0.5, x 0.1, y 0.25: width
        // 864, height 960, x 108, y 480, so lp.x = 108 − 540 + 432 = 0 and lp.y = 480 − 960 + 480
        // = 0, a centred popup.
        lp.x = x - ResolutionUtils.getScreenWidth(getActivity()) / 2 + lp.width / 2;
        lp.y = y - ResolutionUtils.getScreenHeight(getActivity()) / 2 + lp.height / 2;

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "JsWebViewPopupComponent portraitDistanceX:" + mWebViewPopupParam.portraitX
                    + " portraitDistanceY:" + mWebViewPopupParam.portraitY
                    + " portraitWidth:" + mWebViewPopupParam.portraitWidth
                    + " portraitHeight:" + mWebViewPopupParam.portraitHeight);

        }
        MLog.info(TAG, "JsWebViewPopupComponent ScreenWidth=" + ResolutionUtils.getScreenWidth(getActivity()) + " ScreenHeight=:" + ResolutionUtils.getScreenHeight(getActivity()));
        MLog.info(TAG, "JsWebViewPopupComponent x=:" + lp.x + " y=:" + lp.y + " Width:" + lp.width + " Height:" + lp.height);

        win.setAttributes(lp);
    }

    /**
     * 1 is Configuration.ORIENTATION_PORTRAIT; landscape and undefined both count as not portrait.
     */
    public boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == 1;
    }

    /**
     * Reads keys in order and stops at the first JSONException, which is only logged. getString
     * and getJSONObject require actId, actUrl, portrait and landscape, so a missing one leaves
     * every later field unchanged; for example, a missing portrait block keeps pull refresh off. A
     * null json changes nothing.
     */
    public void loadJson(JSONObject json) {
        if (json != null) {
            try {
                mWebViewPopupParam.actName = json.getString("actId");
                url = json.getString("actUrl");
                if (json.has("titleBar")) {
                    titleBar = json.getBoolean("titleBar");
                }
                JSONObject portraitObject = json.getJSONObject("portrait");
                if (portraitObject != null) {
                    mWebViewPopupParam.portraitX = portraitObject.getDouble("x");
                    mWebViewPopupParam.portraitY = portraitObject.getDouble("y");
                    mWebViewPopupParam.portraitWidth = portraitObject.getDouble("width");
                    mWebViewPopupParam.portraitHeight = portraitObject.getDouble("height");
                    // The corner radius is read only from the portrait block and defaults to 0.
                    mWebViewPopupParam.cornerRadius = portraitObject.optInt("cornerRadius", 0);
                }
                JSONObject landscapeObject = json.getJSONObject("landscape");
                if (landscapeObject != null) {
                    mWebViewPopupParam.landscapeX = landscapeObject.getDouble("x");
                    mWebViewPopupParam.landscapeY = landscapeObject.getDouble("y");
                    mWebViewPopupParam.landscapeWidth = landscapeObject.getDouble("width");
                    mWebViewPopupParam.landscapeHeight = landscapeObject.getDouble("height");
                }

                // Pull refresh defaults to on when WEB_VIEW_PULL is absent; an absent
                // DISMISS_NOTIFY_TAG gives an empty tag, which onDismiss treats as no
                // notification.
                mWebViewPopupParam.isCanPullRefresh = json.optBoolean("WEB_VIEW_PULL", true);
                mDismissNotifyTag = json.optString("DISMISS_NOTIFY_TAG", "");

            } catch (JSONException e) {
                MLog.error(TAG, e);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a non-empty tag is posted, and it is carried in the event so listeners can tell
        // which popup closed.
        if (!TextUtils.isEmpty(mDismissNotifyTag)) {
            RxBus.getDefault().post(new IOrderClient_onJsWebViewPopupComponentDismiss_EventArgs(mDismissNotifyTag));
        }
    }
}
