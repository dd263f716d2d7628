/*
 * Shows a web page in a dialog whose position, size and flags come from a JSON description.
 * newInstance stores the JSON string in the arguments. onCreate parses it through loadJson into
 * per-orientation offsets and sizes plus the title and soft-input flags, and onCreateDialog and
 * onCreateView then read those fields to size the window and the fragment container. onCreateView
 * gets a web fragment, and with a title also a title fragment, from WebViewFragmentApi and
 * attaches them as child fragments. The inner listener drives the title bar from page events, and
 * onDismiss reports back through the OperationReporter passed to setComponent.
 */
package com.yy.mobile.ui.rechargebanner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog popup that hosts a web page fragment and, when isTitle is set, a title bar fragment. Its
 * position, size and flags are its own, read from the JSON kept in its arguments each time it is
 * created, so a recreated popup keeps its page.
 */
public class WebViewPopupComponent extends PopupComponent implements EventCompat {

    /**
     * Used as the log tag, as the actTag of actTagInfo, and by the controller as the fragment tag
     * when showing the popup.
     */
    public static final String TAG = "WebViewPopupComponent";
    /**
     * Argument key under which newInstance stores the JSON string and onCreate reads it back.
     */
    private static final String PARAM_POPUP_JSON = "PARAM_POPUP_JSON";
    private boolean isTitle;
    private String url;
    private MobileActTagInfo actTagInfo;
    private static WebViewPopupComponent component;
    /**
     * 竖屏
     */
    private int portraitDistanceX;
    /**
     * x and y are put into the window attributes as given, while width and height are passed
     * through ResolutionUtils.convertDpToPixel before use, both for the window and for the web
     * container.
     */
    private int portraitDistanceY;
    private int portraitWidth;
    private int portraitHeight;
    /**
     * 横屏
     **/
    private int landscapeDistanceX;
    private int landscapeDistanceY;
    private int landscapeWidth;
    private int landscapeHeight;
    /**
     * 是否能解决键盘显示，放此处
     **/
    private boolean resizeSoftInput;
    /**
     * Set by setComponent, called from onDismiss and cleared in onDestroy, so a dismiss after
     * destroy reports nothing.
     */
    private WebViewPopupController.OperationReporter mOperationReporter;
    private BaseLinkFragment commonTitleFragment;
    /**
     * Taken from WebViewFragmentApi for the title fragment in onCreateView; it stays null without
     * a title, and the listener checks it before every use.
     */
    private IWebViewTitleFragmentInterface mWebViewTitleFragmentInterface;
    /**
     * Holds the web fragment once onCreateView has run; before that it is null.
     */
    private BaseLinkFragment rootFragment;

    public WebViewPopupComponent() {
    }

    public BaseLinkFragment getRootFragment() {
        return rootFragment;
    }


    /**
     * Keeps the JSON in the arguments; onCreate loads it, so onCreateDialog and onCreateView see
     * this JSON. The component field keeps only the most recent instance.
     */
    public static WebViewPopupComponent newInstance(JSONObject json) {
        component = new WebViewPopupComponent();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_POPUP_JSON, json == null ? null : json.toString());
        component.setArguments(bundle);
        return component;
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Required keys are actId, actUrl, and portrait and landscape objects that each hold x, y,
     * width and height; isTitle and resizeSoftInput are optional and default to false. getString,
     * getJSONObject and getInt throw on a missing key, and fields are assigned in order. For
     * example, JSON without "landscape" keeps url, actTagInfo and the portrait values but leaves
     * the landscape values, isTitle and resizeSoftInput unchanged. A null json changes nothing.
     */
    public void loadJson(JSONObject json) {
        if (json != null) {
            try {
                String actId = json.getString("actId");
                url = json.getString("actUrl");
                actTagInfo = new MobileActTagInfo(TAG, actId);
                JSONObject portraitJson = json.getJSONObject("portrait");
                portraitDistanceX = portraitJson.getInt("x");
                portraitDistanceY = portraitJson.getInt("y");
                portraitWidth = portraitJson.getInt("width");
                portraitHeight = portraitJson.getInt("height");
                Log.d(TAG, "portraitDistanceX:" + portraitDistanceX + " portraitDistanceY:" + portraitDistanceY +
                        " portraitWidth:" + portraitWidth + " portraitHeight:" + portraitHeight);
                JSONObject landscapeJson = json.getJSONObject("landscape");
                landscapeDistanceX = landscapeJson.getInt("x");
                landscapeDistanceY = landscapeJson.getInt("y");
                landscapeWidth = landscapeJson.getInt("width");
                landscapeHeight = landscapeJson.getInt("height");
                // optBoolean never throws, but these lines run only if every required key above
                // was read.
                isTitle = json.optBoolean("isTitle", false);
                resizeSoftInput = json.optBoolean("resizeSoftInput", false);
                MLog.info(TAG, "landscapeDistanceX:" + landscapeDistanceX + " landscapeDistanceY:" + landscapeDistanceY +
                        " landscapeWidth:" + landscapeWidth + " landscapeHeight:" + landscapeHeight + " isTitle:" + isTitle);
            } catch (JSONException e) {
                // The failure is only logged. The popup is still built from whatever the fields
                // hold.
                Log.e(TAG, "Empty Catch on loadJson", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or no stored string, loadJson gets null, so every size stays 0 and
        // url stays null.
        String json = getArguments() == null ? null : getArguments().getString(PARAM_POPUP_JSON);
        try {
            loadJson(json == null ? null : new JSONObject(json));
        } catch (JSONException e) {
            // A stored string that is not valid JSON ends here, and the fields keep their defaults
            // as in the null case.
            Log.e(TAG, "Empty Catch on onCreate", e);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside closes the popup, and that dismissal goes through onDismiss to the
        // controller like any other.
        dialog.setCanceledOnTouchOutside(true);
        // requestWindowFeature has to be called before the dialog's content is set, so it comes
        // right after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With resizeSoftInput off, the decor padding is zeroed so the content starts at the
        // window edges; with it on, the padding is left as is and the window uses ADJUST_RESIZE
        // below.
        if (!resizeSoftInput) {
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
        // Replaces the transparent background set above, so a popup with a title gets a white
        // window.
        if (isTitle) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        }
        // Applies the position and size after the flags. Orientation is read at this moment, so
        // the values match the current screen.
        setDialogPrepare(dialog);
        if (resizeSoftInput) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        return dialog;
    }

    public void setComponent(WebViewPopupController.OperationReporter wpc) {
        mOperationReporter = wpc;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOperationReporter = null;
        // The component reference is cleared statically on destroy. If another popup was created
        // in the meantime, its reference is cleared too.
        actTagInfo = null;
        component = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.act_webview_dialog, container);
        RelativeLayout webLayout = (RelativeLayout) layout.findViewById(R.id.webview_fragment);
        // The fragment container gets the same dp size as the window. With a title it is placed
        // below R.id.web_title and fills the height left under the title.
        if (isScreenOriatationPortrait(getActivity())) {
            if (isTitle) {
                RelativeLayout.LayoutParams portraitParams = new RelativeLayout.LayoutParams((int) ResolutionUtils.convertDpToPixel(portraitWidth, getActivity()),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                portraitParams.addRule(RelativeLayout.BELOW, R.id.web_title);
                webLayout.setLayoutParams(portraitParams);
            } else {
                webLayout.setLayoutParams(new RelativeLayout.LayoutParams((int) ResolutionUtils.convertDpToPixel(portraitWidth, getActivity()),
                        (int) ResolutionUtils.convertDpToPixel(portraitHeight, getActivity())));
            }

        } else {
            if (isTitle) {
                RelativeLayout.LayoutParams landParams = new RelativeLayout.LayoutParams((int) ResolutionUtils.convertDpToPixel(landscapeWidth, getActivity()),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                landParams.addRule(RelativeLayout.BELOW, R.id.web_title);
                webLayout.setLayoutParams(landParams);
            } else {
                webLayout.setLayoutParams(new RelativeLayout.LayoutParams((int) ResolutionUtils.convertDpToPixel(landscapeWidth, getActivity()),
                        (int) ResolutionUtils.convertDpToPixel(landscapeHeight, getActivity())));
            }
        }
        // One transaction carries both the title and the web fragment; the title fragment's add or
        // attach is committed only together with the web fragment's in the branches below.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (isTitle) {
            RelativeLayout fl = (RelativeLayout) layout.findViewById(R.id.web_title);
            fl.setVisibility(View.VISIBLE);
            commonTitleFragment = getOrCreateWebViewTitleFragment();
            // The interface is kept so that the listener can set the title text and the back
            // button later.
            mWebViewTitleFragmentInterface = CoreApiManager.getInstance().getApi(WebViewFragmentApi.class).getWebViewTitleFragmentMethod(commonTitleFragment);
            if (commonTitleFragment.isDetached()) {
                ft.attach(commonTitleFragment);
            } else if (!commonTitleFragment.isAdded()) {
                ft.add(R.id.web_title, commonTitleFragment);
            }
        }
        BaseLinkFragment mWVFragment = getOrCreatWebViewFragment(url, actTagInfo);
        rootFragment = mWVFragment;

        // A detached fragment is reattached and one not yet added is added to the container. If it
        // is already added, neither happens and the transaction is not committed.
        if (mWVFragment.isDetached()) {
            ft.attach(mWVFragment);
            ft.commitAllowingStateLoss();
        } else if (!mWVFragment.isAdded()) {
            ft.add(R.id.webview_fragment, mWVFragment);
            ft.commitAllowingStateLoss();
        }
        return layout;
    }

    /**
     * Each call builds a new listener bound to this popup, so page events reach this instance's
     * title bar.
     */
    private BaseLinkFragment getOrCreatWebViewFragment(final String url, MobileActTagInfo actInfo) {
        MyWebViewEventListener listener = new MyWebViewEventListener();
        BaseLinkFragment mWVFragment = CoreApiManager.getInstance().getApi(WebViewFragmentApi.class).createWebViewFragment(url, true, listener, false);
        return mWVFragment;
    }

    private BaseLinkFragment getOrCreateWebViewTitleFragment() {
        BaseLinkFragment mWVTilteFragment = CoreApiManager.getInstance().getApi(WebViewFragmentApi.class).createWebViewTitleFragment();
        return mWVTilteFragment;
    }

    /**
     * Any orientation other than portrait takes the landscape values. For example, portrait with x
     * 20, y 40 puts lp.x 20 and lp.y 40 unchanged, while width and height go through the dp
     * conversion.
     */
    private void setDialogPrepare(Dialog dialog) {
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        if (isScreenOriatationPortrait(getActivity())) {
            lp.x = portraitDistanceX;
            lp.y = portraitDistanceY;
            lp.width = (int) ResolutionUtils.convertDpToPixel(portraitWidth, getActivity());
            lp.height = (int) ResolutionUtils.convertDpToPixel(portraitHeight, getActivity());
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("dbg", TAG, "portraitDistanceX:" + lp.x + " portraitDistanceY:" + lp.y +
                        " portraitWidth:" + lp.width + " portraitHeight:" + lp.height);
            }

        } else {
            lp.x = landscapeDistanceX;
            lp.y = landscapeDistanceY;
            lp.width = (int) ResolutionUtils.convertDpToPixel(landscapeWidth, getActivity());
            lp.height = (int) ResolutionUtils.convertDpToPixel(landscapeHeight, getActivity());
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("dbg", TAG, "landscapeDistanceX:" + lp.x + " landscapeDistanceY:" + lp.y +
                        " landscapeWidth:" + lp.width + " landscapeHeight:" + lp.height);
            }
        }
        // The changed attributes take effect only once written back to the window.
        win.setAttributes(lp);
    }

    /**
     * Tells the controller to drop this popup from its stack; when the controller closed it
     * itself, the entry is already gone and the report finds nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOperationReporter != null) {
            mOperationReporter.dismissedSelf(this);
        }
    }

    /**
     * Pairs an act tag with an id; loadJson fills them with TAG and the actId from the JSON.
     */
    public static class MobileActTagInfo {
        public static final String TAG_ID = "tag_ActId";
        public static final String TAG_MOBILE_ACT = "tag_ActName";
        public String actTag;
        public String tagId;

        public MobileActTagInfo() {
        }

        public MobileActTagInfo(String actTag, String tagId) {
            this.actTag = actTag;
            this.tagId = tagId;
        }

        @Override
        public String toString() {
            return "MobileActTagInfo{" +
                    "actTag='" + actTag + '\'' +
                    ", tagId='" + tagId + '\'' +
                    '}';
        }

        /**
         * Both fields are compared null-safely, and the exact class must match, so an instance of
         * a subclass never equals one of this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MobileActTagInfo that = (MobileActTagInfo) o;

            if (actTag != null ? !actTag.equals(that.actTag) : that.actTag != null) return false;
            return tagId != null ? tagId.equals(that.tagId) : that.tagId == null;
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal objects hash alike; with both
            // fields null the result is 0.
            int result = actTag != null ? actTag.hashCode() : 0;
            result = 31 * result + (tagId != null ? tagId.hashCode() : 0);
            return result;
        }
    }

    /**
     * Inner class that reads isTitle, commonTitleFragment and mWebViewTitleFragmentInterface of
     * the popup that made it; only the title and page-start callbacks do anything.
     */
    class MyWebViewEventListener implements IWebViewEventListener {
        public MyWebViewEventListener() {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title reaches the title bar only when the popup has one and onCreateView
            // has set up both the fragment and its interface.
            if (isTitle) {
                if (commonTitleFragment != null && mWebViewTitleFragmentInterface != null) {
                    String originTitle = title;
                    mWebViewTitleFragmentInterface.setTitleText(originTitle);
                }
            }
        }

        @Override
        public void handleBackAction() {
        }

        @Override
        public void shouldOverrideUrlLoading(WebView view, String url) {
        }

        @Override
        public void onActWebData(String param) {
        }

        @Override
        public void onViewCreated(View view) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            // On every page start the back button is enabled and set to dismiss the whole popup,
            // which then reports to the controller through onDismiss.
            if (isTitle) {
                if (commonTitleFragment != null && mWebViewTitleFragmentInterface != null) {
                    mWebViewTitleFragmentInterface.setBackBtnEnableState(true);
                    mWebViewTitleFragmentInterface.setBackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                        }
                    });
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void changeHeight(int height) {
        }

        @Override
        public Animation createAnim(int transit, boolean enter, int nextAnim) {
            return null;
        }
    }
}
