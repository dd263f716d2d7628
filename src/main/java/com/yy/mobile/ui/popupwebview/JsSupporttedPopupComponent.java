/*
 * Shows a web page in a full-screen, transparent dialog whose title bar the page's JavaScript can
 * configure. show stores the argument Bundle, and onCreateView reads it to build a
 * CommonTitleFragment and a WebViewFragment as child fragments, registering this component as the
 * fragment's JS API handler and mCallback as its appearance callback. The title and right buttons
 * change along two paths: IJsSupportWebApi calls such as setNavigationBar and
 * setNavigationRightButton, whose buttons answer through the JS callback, and onSharpInfos bus
 * events delivered by the generated binder, whose buttons route clicks to the fragment's api
 * channel. The back button walks the web history before hiding the popup.
 */
package com.yy.mobile.ui.popupwebview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.immersion.CutoutUtils;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.ISharpTabsClient_onSharpInfos_EventArgs;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.ui.utils.MiscUtils;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.live.gson.RightBtnInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可以处理js-native调用的全局网页弹层。
 */
public class JsSupporttedPopupComponent extends BasePopupComponent implements IJsSupportWebApi {

    private static String TAG = "JsSupporttedPopupComponent";

    private View mRootView;
    /**
     * Replaced in show by the caller's Bundle, or by a fresh empty one for null; each getter below
     * falls back to its default when a key is absent.
     */
    private Bundle mJsSupporttedWebApiBundle = new Bundle();
    private WebViewFragment mFragment;
    private CommonTitleFragment mTitleFragment;
    /**
     * When true, titles reported by the WebView overwrite the title bar text; read from
     * USE_PAGE_TITLE, which defaults to true.
     */
    private boolean mForceUseTitle = true;

    /**
     * Click handler for buttons added from bus events. The RightBtnInfo is read from the view's
     * tag, and a view without such a tag is ignored; a selectable button toggles its checked state
     * before the click is passed on.
     */
    private View.OnClickListener mRightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            MLog.info(TAG, "#mRightListener tag = " + tag);
            if (tag != null && tag instanceof RightBtnInfo) {
                RightBtnInfo info = (RightBtnInfo) tag;
                if (info.selectable && mTitleFragment != null) {
                    mTitleFragment.updateBtnCheckedState(v, info);
                }
                // mFragment is assigned in onCreateView, so this relies on the view having been
                // created.
                mFragment.getApiChanel().onRightBtnClicked((RightBtnInfo)v.getTag());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape gets the fullscreen style and every other orientation the translucent one; the
        // choice is made once, at creation.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            setStyle(STYLE_NO_TITLE, R.style.fullscreen_micgragment);
        }else {
            setStyle(STYLE_NO_TITLE, R.style.translucent_micgragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.layout_js_web_act, container, false);
        mForceUseTitle = mJsSupporttedWebApiBundle.getBoolean(USE_PAGE_TITLE, true);
        // Child fragments are looked up by tag first, so a restored instance is reused rather than
        // duplicated; replace with the same tag then keeps one fragment per container.
        mTitleFragment = (CommonTitleFragment) getChildFragmentManager().findFragmentByTag("web_title");
        if (mTitleFragment == null) {
            mTitleFragment = CommonTitleFragment.getInstance();
        }
        mTitleFragment.setTitleText(mJsSupporttedWebApiBundle.getString(WEB_TITLE, ""));
        mTitleFragment.setBackListener(finishActivityListener);
        getChildFragmentManager().beginTransaction().replace(R.id.web_title, mTitleFragment, "web_title").commitAllowingStateLoss();

        mFragment = (WebViewFragment) getChildFragmentManager().findFragmentByTag("web_content");
        if (mFragment == null) {
            // Only a newly created fragment receives the URL; a reused one keeps the page it
            // already has.
            mFragment = WebViewFragment.newInstance(mJsSupporttedWebApiBundle.getString(WEB_URL));
        }
        // These setters run on every view creation, for reused and new fragments alike.
        mFragment.setAppearanceCallback(mCallback);
        mFragment.setIJsSupportWebApi(this);
        // Defaults to 1 when the key is absent.
        mFragment.setWebViewFeature(mJsSupporttedWebApiBundle.getInt(WEBVIEW_FEATURE, 1));
        if (mJsSupporttedWebApiBundle.getBoolean(DISABLE_REFRESH, false)) {
            mFragment.setEnablePullRefresh(false);
        }
        // commitAllowingStateLoss lets the transaction proceed even after state has been saved, at
        // the cost of losing the change if that state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.web_content, mFragment, "web_content").commitAllowingStateLoss();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On notched devices in full-screen mode whose brand is not HUAWEI, the root is padded on
        // its left edge by the status bar height.
        if(CutoutUtils.needHandleNotch() && !Build.BRAND.equals("HUAWEI") && MiscUtils.isFullScreen()){
            View root = view.findViewById(R.id.root);
            if(root != null){
                root.setPadding(ScreenUtil.getStatusBarHeight(), 0, 0, 0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        /**
         *去掉dialog的默认title
         */
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Custom animation, transparent background, no dimming behind, and a window filling the
        // screen.
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Call this method to send data
     */
    @Override
    public void show(FragmentManager manager, Bundle data) {
        // super.show runs first, then the Bundle is stored; mapping null to an empty Bundle means
        // later reads never meet a null Bundle.
        super.show(manager, data);
        mJsSupporttedWebApiBundle = data == null ? new Bundle() : data;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The soft keyboard is hidden before dismissal so it does not stay open over the host
        // screen.
        ImeUtil.hideIME(getActivity(), mRootView);
        super.onDismiss(dialog);
    }

    @Override
    public void hide() {
        // 在隐藏时收起软键盘
        ImeUtil.hideIME(getActivity(), mRootView);
        super.hide();
    }

    /**
     * Back handler for the title bar. With IS_BACK_URL_HISTORY true (the default), the WebView
     * goes back only if it can and its current history index is above 2: index 3 goes back to 2,
     * while index 2 or less hides the popup. A missing fragment or WebView also falls through to
     * hide().
     */
    private View.OnClickListener finishActivityListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            WebViewFragment webViewFragment = null;
            if (mJsSupporttedWebApiBundle.getBoolean(IS_BACK_URL_HISTORY, true)) {
                /** 当有浏览记录的时候，后退webview。*/
                Object object = getChildFragmentManager().findFragmentByTag("web_content");
                if (object instanceof WebViewFragment) {
                    webViewFragment = (WebViewFragment) object;
                }
                if (webViewFragment != null) {
                    if (webViewFragment.getWebView() != null) {
                        if (webViewFragment.getWebView().canGoBack()) {
                            // 当前记录索引大于2时才执行后退，否则关闭当前弹层
                            WebBackForwardList list = webViewFragment.getWebView().copyBackForwardList();
                            if (list != null && list.getCurrentIndex() > 2) {
                                webViewFragment.getWebView().goBack();
                                return;
                            }
                        }
                    }
                }
            }
            // 默认或者无浏览记录
            hide();
        }
    };


    @Override
    public void hideBackBtn() {
        // Assumes mTitleFragment was set in onCreateView.
        mTitleFragment.setBackBtnState(View.GONE);
    }

    @Override
    public void showBackBtn() {
        mTitleFragment.setBackBtnState(View.VISIBLE);
    }

    @Override
    public void setNavigationBar(String param, IApiModule.IJSCallback callback) {
        // Expects JSON with optional "title" and "rightItem" objects. A parse error is logged and
        // leaves both null, so nothing changes; updates also apply only while the title fragment
        // is attached.
        MLog.info(TAG, "#setNavigationBar param = %s", param);
        JSONObject jsonObject = null;
        JSONObject titleObj = null;
        JSONObject rightItemObj = null;
        try {
            jsonObject = new JSONObject(param);
            titleObj = jsonObject.optJSONObject("title");
            rightItemObj = jsonObject.optJSONObject("rightItem");
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        if (mTitleFragment != null && mTitleFragment.isAdded()) {
            if (titleObj != null) {
                mTitleFragment.setTitleText(titleObj.optString("title"));
                // A subtitle is set only when present and non-empty, otherwise cleared with null,
                // so each call replaces any earlier subtitle. Colour and size, by contrast, change
                // only when given, and a size must be positive; missing values keep the earlier
                // ones.
                if(titleObj.has("subTitle") && !TextUtils.isEmpty(titleObj.optString("subTitle"))){
                    mTitleFragment.setSubTitle(titleObj.optString("subTitle"));
                }
                else {
                    mTitleFragment.setSubTitle(null);
                }
                if(titleObj.has("subTitleColor") && !TextUtils.isEmpty(titleObj.optString("subTitleColor"))){
                    mTitleFragment.setSubTitleColor(titleObj.optString("subTitleColor"));
                }
                if(titleObj.has("subTitleTextSize") && titleObj.optInt("subTitleTextSize", 0) > 0){
                    mTitleFragment.setSubTitleSize(titleObj.optInt("subTitleTextSize"));
                }
            }
            if (rightItemObj != null) {
                // A rightItem replaces the existing buttons: clearTitle runs before the single
                // button is added at the default width.
                mTitleFragment.clearTitle();
                addRightBtn(rightItemObj, callback);
            }
        }
    }

    @Override
    public void setTitleWithBackground(String param, IApiModule.IJSCallback callback) {

    }

    /**
     * Passes a width of 0, which selects the addNewRightBtn overload without a width.
     */
    private void addRightBtn(JSONObject rightItemObj, IApiModule.IJSCallback callback) {
        addRightBtn(rightItemObj, callback, 0);
    }

    /**
     * Builds a RightBtnInfo from the JSON fields and adds it with a listener that reports the
     * button's id back to JS. "enabled" disables only for the exact string "false"; a missing key
     * gives optString's empty string, so the button stays enabled. A missing "id" becomes 0.
     */
    private void addRightBtn(JSONObject rightItemObj, IApiModule.IJSCallback callback, int drawableWidth) {
        RightBtnInfo info = new RightBtnInfo();

        String enableString = rightItemObj.optString("enabled");
        boolean hidden = rightItemObj.optBoolean("hidden");
        final int rightItemId = rightItemObj.optInt("id");
        String titleString = rightItemObj.optString("title");
        int rightBarItemImgStyle = rightItemObj.optInt("rightBarItemImgStyle", 0); // 右上角按钮样式
        String img = rightItemObj.optString("img"); // 右上角按钮图片
        info.style = rightItemObj.optString("style");
        info.textColor = rightItemObj.optString("titleColor");
        // Without the key, textSize keeps RightBtnInfo's own default.
        if (rightItemObj.has("textSize")) {
            info.textSize = rightItemObj.optInt("textSize");
        }
        info.title = titleString;
        info.hidden = hidden;
        info.img = img;
        info.rightBarItemImgStyle = rightBarItemImgStyle;
        info.enable = enableString == null ? true : !enableString.equals("false");

        // A positive drawableWidth chooses the overload that takes a width.
        if (drawableWidth > 0) {
            mTitleFragment.addNewRightBtn(info, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        Map<String, Integer> map = new HashMap<>();
                        map.put("id", rightItemId);
                        // The id is sent as JSON wrapped in single quotes, a JS string literal: if
                        // toJson yields {"id":5}, the callback receives '{"id":5}'.
                        callback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                    }
                }
            }, drawableWidth);
        } else {
            mTitleFragment.addNewRightBtn(info, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        Map<String, Integer> map = new HashMap<>();
                        map.put("id", rightItemId);
                        callback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                    }
                }
            });
        }
    }


    @Override
    public void setNavigationRightButton(String param, IApiModule.IJSCallback callback) {
        // Replaces the right buttons with those in "rightItems", which may be an array or a single
        // object, each at 22 dp converted to pixels. clearTitle runs before parsing, so malformed
        // JSON or a missing key still leaves the buttons cleared. JSONObject.get throws on a
        // missing key, and the catch below logs that exception like any other.
        MLog.info(TAG, "#setNavigationRightButton param = %s", param);
        if (mTitleFragment == null) {
            return;
        }
        mTitleFragment.clearTitle();
        try {
            JSONObject object = new JSONObject(param);
            if(object.get("rightItems") == null){
                return;
            }
            if(object.get("rightItems") instanceof JSONArray) {
                JSONArray rightBtns = object.optJSONArray("rightItems");
                for (int i = 0; i < rightBtns.length(); i++) {
                    JSONObject rightBtn = rightBtns.optJSONObject(i);
                    addRightBtn(rightBtn, callback, DensityUtil.dip2px(getContext(), 22));
                }
            }
            else if(object.get("rightItems") instanceof JSONObject){
                JSONObject rightBtns = object.optJSONObject("rightItems");
                addRightBtn(rightBtns, callback, DensityUtil.dip2px(getContext(), 22));
            }
        } catch (Throwable t) {
            MLog.error(TAG, t);
        }
    }

    @Override
    public void showNobleRightButtonMore() {

    }

    @Override
    public void hideNobleRightButtonMore() {

    }

    /**
     * 设置标题，不影响其他的设置（subTitle）。用于通用title样式的标题。
     */
    @Override
    public void setNavigationBarTitle(String title) {
        if (mTitleFragment != null) {
            mTitleFragment.setTitleText(title);
        }
    }

    @Override
    public void setNavigationBarAppearance(String param, IApiModule.IJSCallback callback){

    }

    public void onShortCutPayDialog(String title, IApiModule.IJSCallback callback) {

    }

    /**
     * 通用的Title显示的时机
     */
    private WebViewFragment.AbsAppearanceCallback mCallback = new WebViewFragment.AbsAppearanceCallback(getActivity()) {
        // Page titles overwrite the title text only while mForceUseTitle is true, that is, when
        // USE_PAGE_TITLE was absent or true.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mTitleFragment != null && mForceUseTitle) {
                mTitleFragment.setTitleText(title);
            }
        }

        // Each page start re-enables the back button, reinstalls finishActivityListener and shows
        // the button, undoing any hideBackBtn from an earlier page.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            mTitleFragment.setBackBtnEnableState(true);
            mTitleFragment.setBackListener(finishActivityListener);
            showBackBtn();
            super.onPageStarted(view, url, favIcon);
        }

        @Override
        protected void handleBackAction(Object data) {

        }


        @Override
        public void changeHeight(int height) {

        }
    };

    /**
     * 传入Bundle的参数key
     */
    public static final String WEB_TITLE = "yywebtitle";
    /**
     * WEB_URL is read only when a new WebViewFragment is created. Absent keys fall back to an
     * empty title, use of page titles, feature 1 and pull refresh left as it is.
     */
    public static final String WEB_URL = "yyweburl";
    public static final String USE_PAGE_TITLE = "usepagetitle";
    public static final String WEBVIEW_FEATURE = "webviewFeature";
    public static final String DISABLE_REFRESH = "disableRefresh";

    /** 设置是否支持js的webApi的BackBtn事件的历史记录，默认是支持 */
    public static final String IS_BACK_URL_HISTORY = "is_back_url_history";

    /**
     * Called through the generated binder for the "plugin_main" bus; only payloads that are an
     * ApiChannel.SharpGirlsInfo are handled, and any other payload is ignored.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onSharpInfos(ISharpTabsClient_onSharpInfos_EventArgs busEventArgs) {
        MLog.info(TAG, "#onSharpInfos");
        Object info = busEventArgs.getInfo();
        if (info instanceof ApiChannel.SharpGirlsInfo) {
            handleInfo((ApiChannel.SharpGirlsInfo) info);
        }
    }

    private void handleInfo(ApiChannel.SharpGirlsInfo info) {
        // SET_RIGHT_BTN goes to setRightBtn and NAV_TITLE_INFO to setNavTitle; any other type is
        // only logged.
        ApiChannel.SharpGirlsInfo.Type type = info.type;
        MLog.verbose(TAG, "#handleInfo type = " + type);
        if (type == ApiChannel.SharpGirlsInfo.Type.SET_RIGHT_BTN) {
            setRightBtn(info);
        } else if (type == ApiChannel.SharpGirlsInfo.Type.NAV_TITLE_INFO) {
            setNavTitle(info);
        } else {

            MLog.warn(TAG, "#handleInfo no type match, info = " + info);
        }
    }

    private void setRightBtn(ApiChannel.SharpGirlsInfo info) {
        MLog.info(TAG, "#setRightBtn info = " + info);
        // Accepts only a non-empty JSONArray; null, an empty array and any other type leave the
        // bar unchanged.
        if (info.info == null) {
            return;
        }
        if (info.info instanceof JSONArray) {
            JSONArray array = (JSONArray) info.info;
            if (array.length() <= 0) {
                return;
            }
            if (mTitleFragment != null) {
                mTitleFragment.clearTitle();
            }
            addRigthBtn(array);
        } else {
            MLog.warn(TAG, "#setRightBtn info is not JSONArray");
        }
    }

    private void setNavTitle(ApiChannel.SharpGirlsInfo info) {
        MLog.verbose(TAG, "#setNavTitle SharpGirlsInfo info  = " + info);
        if (info.info == null) {
            return;
        }
        if (info.info instanceof JSONObject) {
            // A positive titleImage shows the fixed title drawable and takes precedence over
            // "title". A non-empty title sets the text; otherwise the current title stays.
            int titleImage = ((JSONObject) info.info).optInt("titleImage");
            JSONArray array = ((JSONObject) info.info).optJSONArray("rightItems");
            String title = ((JSONObject) info.info).optString("title");
            if (titleImage > 0) {
                if (mTitleFragment != null) {
                    mTitleFragment.setTitleImage(R.drawable.title_1931_logo);
                }
            } else if (!FP.empty(title)) {
                if (mTitleFragment != null) {
                    mTitleFragment.setTitleText(title);
                }
            }
            // Runs even when "rightItems" is missing; optJSONArray then gives null, and
            // addRigthBtn clears the buttons and returns.
            addRigthBtn(array);
        } else {
            MLog.warn(TAG, "#setNavTitle info is not JSONObject");
        }
    }

    private void addRigthBtn(JSONArray array) {
        // The full array is logged only when the log level is not above verbose.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.info(TAG, "#addRightBtn array = " + array);
        }
        // Clearing comes before the null check, so a null array, an empty list or a parse failure
        // all leave the bar without buttons.
        if (mTitleFragment != null) {
            mTitleFragment.clearTitle();
        }
        if (array == null) {
            MLog.warn(TAG, "#addRightBtn array is NULL");
            return;
        }
        try {
            String s = array.toString();
            // The array is turned back into text and parsed into RightBtnInfo objects; parse
            // errors are caught and logged below.
            List<RightBtnInfo> btns = JsonParser.parseJsonList(s, RightBtnInfo.class);
            if (btns == null || btns.size() <= 0) {
                return;
            }
            if (mTitleFragment != null) {
                // The container is sized to the button count before any button is added; three
                // buttons, for example, give setRightContainerWidth(3).
                mTitleFragment.setRightContainerWidth(btns.size());
            }
            for (RightBtnInfo sub : btns) {
                if (mTitleFragment != null) {
                    mTitleFragment.addRightBtn(sub, mRightListener);
                }
            }
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
    }

    /**
     * Created lazily once and reused for later bind and unbind calls.
     */
    private EventBinder mEventBinder;
    @Override
    public void onEventBind(){
        super.onEventBind();

        if(mEventBinder == null){
            mEventBinder = new JsSupporttedPopupComponent$$EventBinder();
        }
        // The binder subscribes only when its invoke flag goes from false to true, so repeated
        // binds while already bound do nothing.
        mEventBinder.bindEvent(this);

    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding is skipped when no binder was ever created.
        if(mEventBinder != null){
            mEventBinder.unBindEvent();
        }
    }
}
