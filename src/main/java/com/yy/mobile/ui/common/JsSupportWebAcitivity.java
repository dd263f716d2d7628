/*
 * Hosts a WebViewFragment under a title bar fragment and lets the page's JavaScript reshape that
 * bar through the IJsSupportWebApi callbacks and @BusEvent handlers. onCreate reads intent extras
 * and ARouter-injected fields, attaches the web fragment under tag "web_content" and the title
 * fragment under "web_title", and restores disableRefresh, autoFinish and the default back style
 * from saved state. Navigation bar calls store a JS callback, and later taps on left, right or
 * Android back buttons report the button id through it. Back handling combines a per-URL back-mode
 * record, a page-wide default style, the WebView history and a deep-link back popup, and every
 * exit goes through the overridden finish.
 */
package com.yy.mobile.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.mobile.main.kinds.Kinds;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.RxBus;
import com.yy.mobile.abtest.yreadundertakeopt.YReadUndertakeOptABTest;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.event.webview.IWebViewClient_requestFinishActivity_EventArgs;
import com.yy.mobile.login.LgnBindMobLoginTypeStore;
import com.yy.mobile.main.common.IJsSupportWebPageDiversity;
import com.yy.mobile.memoryrecycle.views.YYImageView;
import com.yy.mobile.plugin.homeapi.core.IHomeCore;
import com.yy.mobile.plugin.homepage.ui.event.HideDeeplinkChannel_EventArgs;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onSetPageBackMode_EventArgs;
import com.yy.mobile.plugin.main.events.ISharpTabsClient_onSharpInfos_EventArgs;
import com.yy.mobile.plugin.main.events.ISuggestClient_onSendFeedback_EventArgs;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.deeplink.DeepLinkBackManager;
import com.yy.mobile.ui.deeplink.LinkBackToThirdPresenter;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.shortcutRecharge.IPullShortCutPayAction;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.ui.webviewutil.WebConfig;
import com.yy.mobile.ui.webviewutil.event.WebCloseButtonSettingEvent;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.live.gson.RightBtnInfo;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.shake.IShakeCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.vip.VipController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/Web/View", name = "跳转web页")
@RouteDoc(desc = "web专用页面", minVer = "7.16", eg = "yymobile://Web/View")
public class JsSupportWebAcitivity extends BaseActivity implements IJsSupportWebApi {

    private static final String TAG = "JsSupportWebAcitivity";
    /**
     * Intent extra keys read in onCreate; WEB_URL is used only when the routed url field is still
     * empty after injection.
     */
    public static final String WEB_URL = "yyweburl";
    public static final String WEB_TITLE = "yywebtitle";
    public static final String USE_PAGE_TITLE = "usepagetitle";

    public static final String USE_PAGE_FEEDBACK = "usefeedback";
    public static final String WEBVIEW_FEATURE = "webviewFeature";

    /**
     * DISABLE_REFRESH is both the extra key and the value that turns pull-to-refresh off;
     * AUTO_FINISH is compared with the literal "autoFinish" in needAutoFinishWhenKickedOff.
     */
    public static final String DISABLE_REFRESH = "disableRefresh";
    public static final String AUTO_FINISH = "autoFinish";
    public static final String RETURN_REFRESH = "return_refresh";
    public static final String RETURN_REFRESHPART = "return_refresh_part";
    public static final String IS_FROM_BIND_PHONE = "isFromBindPhone";
    public static final String RAW_URI_STRING = "raw_uri_string";
    /**
     * Either FULL_SCREEN or FULL_SCREEN_IMMERSION being true makes the title area transparent;
     * FULL_IMMERSION_BAR_COLOR feeds handleStatusBar through getStatusColorFromIntent.
     */
    public static final String FULL_SCREEN = "full_screen";
    public static final String FULL_SCREEN_IMMERSION = "full_screen_immersion";
    public static final String FULL_IMMERSION_BAR_COLOR = "full_immersion_bar_color";
    //是否支持webview缩放 1 支持 其他不支持
    public static final String SUPPORT_ZOOM = "1";

    private WebViewFragment mFragment;
    private CommonTitleFragment mTitleFragment;
    /**
     * Holds the DISABLE_REFRESH extra, or the saved value after recreation; only a value equal to
     * DISABLE_REFRESH disables pull-to-refresh.
     */
    private String disableRefresh = "";
    /**
     * When false, receivedTitle ignores titles reported by the page; read from USE_PAGE_TITLE with
     * default true.
     */
    private boolean mForceUseTitle = true;
    private long uid = 0;
    private PopupWindow mMorePopupWindow;
    /**
     * Callback stored by the latest setNavigationBar or setTitleWithBackground call; left-item and
     * Android back presses report their id through it at click time.
     */
    private IApiModule.IJSCallback jsCallback;
    /**
     * Set to false while the page has claimed the system back key with a non-zero androidBackBtn
     * id; onPageStarted resets it and the id on every navigation.
     */
    private boolean enableAndroidBackBtn = true;
    private boolean mUsePageFeedback = false;
    private int androidBackBtnId = 0;
    /**
     * Site-wide back style from WEB_PAGE_BACK_STYLE or saved state; BACK_STYLE_HISTORY lets the
     * title back button and back key walk the WebView history.
     */
    private String pageDefBackStyle;
    /**
     * Set by onSetPageBackMode when the page names itself as the last layer with mode goback; then
     * back calls goBack even when the history is shallow.
     */
    private boolean onlyGoBack = false;
    //按当前页面url记录的回退方式
    private Map<String, WebPageBackEntity> mPageBackModeRecord = new HashMap<>();
    /**
     * Value 1 makes onDestroy set RESULT_OK for the caller; stays 0 when the extra is absent.
     */
    private int isReturnRefresh;
    private int isReturnRefreshPart;
    /**
     * Marks a launch from the bind-phone flow: the back button stays hidden, a skip button is
     * shown and each finish increments a per-user skip counter.
     */
    private boolean isFromBindPhoneFromLogin;
    private boolean isFullScreen;
    //用来记录是否显示了自动的关闭按钮
    private boolean closeBtnIsShow = false;
    //是否支持webview 缩放
    @AutowiredDoc(desc = "是否支持缩放 1支持 0：不支持", eg = "1", limit = "no", minVer = "7.23.0")
    @Autowired(name = "isSupportZoom")
    public String isSupportZoom;
    private YYImageView backBtn;

    /**
     * Tracks onPause and onResume so a close-button request that arrives while paused is ignored.
     */
    private boolean isPause = false;

    @AutowiredDoc(desc = "网页链接", eg = "赋值", limit = "no", minVer = "Router接入版本")
    @Autowired(name = "url")
    public String url;

    /**
     * Drives the popup that returns the user to the app that opened this page through a deep link.
     */
    private LinkBackToThirdPresenter linkBackToThirdPresenter;

    /**
     * Last non-empty home URL received through onSetPageBackMode; empty values never overwrite it.
     */
    private String realHomeUrl = "";
    /**
     * Consulted by the feedback and noble-settings buttons; a click is dropped while isProcessing
     * reports true.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();
    /**
     * The leftItem "from" value from the latest setNavigationBar call; together with fromPushYRead
     * it decides whether the YRead A/B test suppresses back.
     */
    private String from;

    @AutowiredDoc(desc = "是否从push进入的Y阅", eg = "赋值", limit = "no", minVer = "7.39.0")
    @Autowired(name = "fromPushYRead")
    String fromPushYRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the url check below, otherwise a routed url would be replaced
        // by the WEB_URL extra.
        setContentView(R.layout.layout_js_web_act);
        ARouter.getInstance().inject(this);
        // Event binding starts here and is undone in onDestroy through onEventUnBind.
        onEventBind();
        backBtn = (YYImageView) findViewById(R.id.web_back);
        uid = LoginUtil.getUid();
        String title;
        Intent intent = getIntent();
        title = intent.getStringExtra(WEB_TITLE);
        // The hasExtra guards leave both refresh flags at 0 when the extras are absent.
        if (intent.hasExtra(RETURN_REFRESH)) {
            isReturnRefresh = intent.getIntExtra(RETURN_REFRESH, 0);
        }
        if (intent.hasExtra(RETURN_REFRESHPART)) {
            isReturnRefreshPart = intent.getIntExtra(RETURN_REFRESHPART, 0);
        }
        isFromBindPhoneFromLogin = intent.getBooleanExtra(IS_FROM_BIND_PHONE, false);
        //两种全屏参数任一为true即为全屏
        isFullScreen = intent.getBooleanExtra(FULL_SCREEN, false) || intent.getBooleanExtra(FULL_SCREEN_IMMERSION, false);
        //展示title区
        setWebTitle(title, isFullScreen);
        // commitAllowingStateLoss is asynchronous, so the 200 ms delay, used for the skip button
        // too, gives the title fragment time to attach before buttons are added.
        if (intent.getBooleanExtra(USE_PAGE_FEEDBACK, false)) {
            mUsePageFeedback = true;
            getHandler().postDelayed(mShowFeedbackRunable, 200);
        }
        mForceUseTitle = intent.getBooleanExtra(USE_PAGE_TITLE, true);
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra(JsSupportWebAcitivity.WEB_URL);
        }
        // After recreation the FragmentManager already holds the restored fragment under this tag;
        // reusing it avoids creating a second WebView.
        mFragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag("web_content");
        if (mFragment == null) {
            mFragment = WebViewFragment.newInstance(url, true);
        }

        mFragment.setAppearanceCallback(mCallback);
        mFragment.setIJsSupportWebApi(this);

        // Web view feature flags default to 1 when the extra is missing.
        mFragment.setWebViewFeature(intent.getIntExtra(WEBVIEW_FEATURE, 1));

        // Saved state wins over the intent, so a recreated activity keeps the value it started
        // with.
        disableRefresh = savedInstanceState == null ? intent.getStringExtra(DISABLE_REFRESH)
                : savedInstanceState.getString(DISABLE_REFRESH);

        if (StringUtils.equal(disableRefresh, DISABLE_REFRESH)) {
            mFragment.setEnablePullRefresh(false);
        }

        linkBackToThirdPresenter = new LinkBackToThirdPresenter();
        autoFinish = savedInstanceState == null ? intent.getStringExtra(AUTO_FINISH) : savedInstanceState.getString(AUTO_FINISH);

        // Only a fresh start adds the fragment; on recreation the restored instance is already
        // placed in R.id.web_content.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.web_content, mFragment, "web_content")
                    .commitAllowingStateLoss();

        }
        // An empty or missing saved back style falls back to the intent extra.
        if (savedInstanceState != null && !StringUtils.isEmptyString(savedInstanceState.getString(WEB_PAGE_BACK_STYLE))) {
            pageDefBackStyle = savedInstanceState.getString(WEB_PAGE_BACK_STYLE);
        } else {
            pageDefBackStyle = intent.getStringExtra(WEB_PAGE_BACK_STYLE);
        }
        if (isFromBindPhoneFromLogin) {
            getHandler().postDelayed(showSkipRunable, 200);
        }
        // A non-zero STATUS_BAR_COLOR is handed to setColor as is; otherwise the status bar
        // placeholder is sized first and white is used.
        if (intent.getIntExtra("STATUS_BAR_COLOR", 0) != 0) {
            try {
                setColor(intent.getIntExtra("STATUS_BAR_COLOR", android.R.color.white));
            } catch (Exception e) {
                Log.d(TAG, "");
            }
        } else {
            configView();
            setColor(android.R.color.white);
        }
        // The layout workaround is applied only when the diversity core exists and reports that
        // the status bar needs handling.
        if (CoreFactory.getCore(IJsSupportWebPageDiversity.class) != null
                && CoreFactory.getCore(IJsSupportWebPageDiversity.class).needHandleStatusBar()) {
            AndroidBug5497Workaround.assistActivity(this);
        }

        // Only the exact string "1" enables zoom; "0", empty or any other value leaves the WebView
        // default.
        if (!TextUtils.isEmpty(isSupportZoom) && "1".equals(isSupportZoom)) {
            mFragment.setWebViewSupportZoom(true);
        }
        MLog.info(TAG, "onCreate fromReadPush = " + fromPushYRead);
    }

    /**
     * Default title: the given text in the default title colour, with backRes -1 so no left image
     * button is added.
     */
    private void setWebTitle(String title, boolean isFullScreen) {
        setWebTitle(isFullScreen, title, getResources().getColor(R.color.simple_title_font_default_color), -1);
    }

    /**
     * Reuses the fragment restored under "web_title" and re-commits it on every call, which is how
     * setNavigationBarAppearance swaps colours and the back icon. The setters run right after an
     * asynchronous commit on the same instance. A backRes of 0 or less adds no left image; nothing
     * is committed when the activity is invalid or the container is missing.
     */
    private void setWebTitle(boolean isTransparent, int titleColor, int backRes) {
        setWebTitleLayout(isTransparent);
        mTitleFragment = (CommonTitleFragment) getSupportFragmentManager().findFragmentByTag("web_title");
        if (null == mTitleFragment) {
            mTitleFragment = CommonTitleFragment.getInstance(!isFromBindPhoneFromLogin);
        }
        if (checkActivityValid() && findViewById(R.id.web_title) != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.web_title, mTitleFragment, "web_title").commitAllowingStateLoss();
            mTitleFragment.setDividerVisibility(!isTransparent);
            mTitleFragment.setBackListener(finishActivityListener);
            mTitleFragment.setMyBackground(0);
            mTitleFragment.setTitleTextColor(titleColor);
            if (backRes > 0) {
                mTitleFragment.addLeftButtonWithImageRes(backRes);
            }
        }
    }

    private void setWebTitle(boolean isTransparent, String title, int titleColor, int backRes) {
        // Layout, divider and colours are applied by the three-argument overload before the title
        // text is set.
        setWebTitle(isTransparent, titleColor, backRes);
        if (null != mTitleFragment) {
            mTitleFragment.setTitleText(title);
        }
    }

    /**
     * Keeps the web content under the title bar when opaque and releases it when transparent:
     * transparent mode sets the BELOW anchor to -1 instead of R.id.l_title, so the content is no
     * longer anchored to the title. Nothing changes when either view is missing or the content's
     * params are not RelativeLayout ones.
     */
    private void setWebTitleLayout(boolean isTransparent) {
        View webContent = findViewById(R.id.web_content);
        View titleContainer = findViewById(R.id.web_title);
        if (null != webContent && null != titleContainer) {
            ViewGroup.LayoutParams layoutParams = webContent.getLayoutParams();
            if (null == layoutParams || !(layoutParams instanceof RelativeLayout.LayoutParams)) {
                return;
            }
            if (isTransparent) {
                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.BELOW, -1);
            } else {
                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.BELOW, R.id.l_title);
            }
        }
    }

    @Override
    public void showNobleRightButtonMore() {
        // Posted with a 10 ms delay, and the runnable rechecks the title fragment's view, which
        // may not exist yet.
        getHandler().postDelayed(mShowMoreButtonRunnable, 10);

    }

    @Override
    public void hideNobleRightButtonMore() {
        // Calls clearTitle, the same call used before every right-button rebuild in this class.
        if (mTitleFragment != null)
            mTitleFragment.clearTitle();
    }

    @Override
    public void setNavigationBarTitle(String title) {
        if (mTitleFragment != null)
            mTitleFragment.setTitleText(title);
    }

    /**
     * Replaces the right side with one button. When EntIdentity.isNobleOverDue() is true a toast
     * is shown and url stays empty, so nothing opens; otherwise the URL is built from the top mic
     * id, top and sub channel ids and the uid and opened in a JS-supported web view.
     */
    private Runnable mShowMoreButtonRunnable = new Runnable() {

        @Override
        public void run() {
            if (mTitleFragment == null || mTitleFragment.getView() == null) {
                return;
            }
            mTitleFragment.clearTitle();
            RightBtnInfo moreRightBtnInfo = new RightBtnInfo();
            moreRightBtnInfo.title = "特权设置";
            moreRightBtnInfo.changeColor = true;

            mTitleFragment.addRightBtn(moreRightBtnInfo, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mTimeSlotTool.isProcessing()) {
                        return;
                    }
                    String url = "";
                    if (mFragment != null) {
                        if (EntIdentity.isNobleOverDue()) {
                            Toast.makeText(getApplicationContext(), "过期贵族无法使用", 0).show();
                        } else {
                            url = EntIdentity.appendUrlParams(EntIdentity.WebEntry.moreItemNobleSet, ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId(),
                                    ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid, ICoreManagerBase.getChannelLinkCore()
                                            .getCurrentChannelInfo().subSid, LoginUtil.getUid());
                        }
                    }

                    if (!FP.empty(url)) {
                        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toJSSupportedWebView(JsSupportWebAcitivity.this, url);
                    }
                }
            }, new float[]{16});
        }
    };

    /**
     * Both runnables are posted from onCreate with a 200 ms delay and call back into this
     * activity.
     */
    private Runnable mShowFeedbackRunable = new Runnable() {

        @Override
        public void run() {
            JsSupportWebAcitivity.this.addFeedBackRightBtn();
        }
    };

    private Runnable showSkipRunable = new Runnable() {

        @Override
        public void run() {
            // Bind-phone mode swaps the back button for the skip button.
            JsSupportWebAcitivity.this.addSkipBtn();
            JsSupportWebAcitivity.this.hideBackBtn();
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These three values are exactly the ones onCreate prefers from saved state over the
        // intent.
        super.onSaveInstanceState(outState);
        outState.putString(DISABLE_REFRESH, disableRefresh);
        outState.putString(AUTO_FINISH, autoFinish);
        outState.putString(WEB_PAGE_BACK_STYLE, pageDefBackStyle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure in any step is logged instead of crashing; steps after the failing one are
        // skipped.
        try {
            // Resets the home core's upstairs flag and turns shake mode off so neither outlives
            // this page.
            if (ICoreManagerBase.getCore(IHomeCore.class).isNowUpstairs()) {
                ICoreManagerBase.getCore(IHomeCore.class).setNowUpstairs(false);
            }
            if (ICoreManagerBase.getCore(IShakeCore.class) != null) {
                if (ICoreManagerBase.getCore(IShakeCore.class).isTurnShakeOn()) {
                    ICoreManagerBase.getCore(IShakeCore.class).turnShakeOff();
                }
            }
            onEventUnBind();
            if (isReturnRefresh == 1) {
                setResult(Activity.RESULT_OK);
            }
            //防止窗口泄露
            if (mMorePopupWindow != null && mMorePopupWindow.isShowing()) {
                mMorePopupWindow.dismiss();
            }
            // Closes the deep-link back popup if one is visible for a known channel.
            hideDeeplinkView();
        } catch (Throwable t) {
            MLog.error(TAG, "onDestroy t=" + t);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is intercepted, in priority order: deep-link
        // return, history mode with onlyGoBack, a page-claimed back key, then the YRead A/B test.
        // The branches returning false skip super.onKeyDown, so the default back handling there is
        // not reached.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (DeepLinkBackManager.Companion.getInstance().isDeeplinkIntercept() && linkBackToThirdPresenter != null) {
                MLog.debug(TAG, "返回浏览器");
                dealBackPressed();
                return true;
            }
            // With onlyGoBack set, back walks the WebView history and finishes once no earlier
            // entry is left.
            if (pageDefBackStyle != null && pageDefBackStyle.equals(BACK_STYLE_HISTORY) && onlyGoBack) {
                boolean isExit = true;
                if (mFragment.getWebView().canGoBack()) {
                    isExit = false;
                    mFragment.getWebView().goBack();
                }
                if (isExit) {
                    finish();
                }
                return false;
            }
            // A page that registered androidBackBtn id 5 receives the map {id: 5} serialized by
            // JsonParser and wrapped in single quotes, and the activity stays open.
            if (!enableAndroidBackBtn && jsCallback != null) {
                Map<String, Integer> map = new HashMap<>();
                map.put("id", androidBackBtnId);
                jsCallback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                return false;
            }
            // When the A/B test reports a back from a push into YRead, the key press is swallowed.
            boolean isYReadBackFromPush = Kinds.of(YReadUndertakeOptABTest.class).isYReadBackFromPush(from, fromPushYRead);
            if (isYReadBackFromPush) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the web fragment can complete requests it started from this
        // activity.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Appearance callback from the web fragment: full-screen video, title updates and the per-page
     * reset of back button state.
     */
    private WebViewFragment.AbsAppearanceCallback mCallback = new WebViewFragment.AbsAppearanceCallback(this) {

        private View mVideoView;
        private WebChromeClient.CustomViewCallback mVideoViewCallback;

        // Only one custom view is shown at a time; a second request is dismissed at once through
        // its own callback. The view is added to the parent of backBtn on black and the screen is
        // forced to landscape, which makes onConfigurationChanged switch to full screen.
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (!checkActivityValid()) {
                return;
            }
            if (mVideoView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mVideoView = view;
            ((ViewGroup) backBtn.getParent()).addView(mVideoView);
            mVideoView.setBackgroundColor(Color.BLACK);

            mVideoViewCallback = callback;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            MLog.debug(TAG, "onShowCustomView");

        }

        // Reverses onShowCustomView: removes the view, notifies and drops the saved callback, and
        // returns to portrait. Returns early when nothing is shown, so a duplicate hide does
        // nothing.
        @Override
        public void onHideCustomView() {
            if (mVideoView == null) {
                return;
            }
            if (!checkActivityValid()) {
                return;
            }
            ((ViewGroup) backBtn.getParent()).removeView(mVideoView);
            mVideoView = null;

            if (mVideoViewCallback != null) {
                mVideoViewCallback.onCustomViewHidden();
                mVideoViewCallback = null;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
            MLog.debug(TAG, "onHideCustomView");
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            receivedTitle(view, title);
        }

        @Override
        public void changeHeight(int height) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            // Each page load restores the default back behaviour: the title back button is
            // enabled, wired to finishActivityListener and shown unless in bind-phone mode, and
            // the system back key returns to the activity. Overrides from setNavigationBar
            // therefore last only until the next navigation.
            if (mTitleFragment != null) {
                mTitleFragment.setBackBtnEnableState(true);
                mTitleFragment.setBackListener(finishActivityListener);
            }
            showBackBtn();
            enableAndroidBackBtn = true;
            androidBackBtnId = 0;
            super.onPageStarted(view, url, favIcon);
        }

        @Override
        public void handleBackAction(Object data) {

        }

    };

    public void receivedTitle(WebView view, String title) {
        // Ignores null titles, titles equal to the current page URL, and every title when
        // USE_PAGE_TITLE was false.
        if (mTitleFragment != null && mForceUseTitle && title != null && !title.equals(view.getUrl())) {
            mTitleFragment.setTitleText(title);
        }
    }

    @BusEvent(busType = 1, busName = "plugin_ycloud")
    public void onSharpInfos(ISharpTabsClient_onSharpInfos_EventArgs busEventArgs) {
        Object info = busEventArgs.getInfo();
        // Handled only while this activity is resumed, so a background instance does not react to
        // another page's updates.
        if (info instanceof ApiChannel.SharpGirlsInfo && isResume()) {
            this.onSharpGirlsInfo((ApiChannel.SharpGirlsInfo) info);
        }
    }

    @Override
    public void hideBackBtn() {
        if (mTitleFragment != null) {
            mTitleFragment.setBackBtnState(View.GONE);
        }
    }

    @Override
    public void showBackBtn() {
        // Bind-phone mode keeps the back button hidden whatever the page asks.
        if (mTitleFragment != null && !isFromBindPhoneFromLogin) {
            mTitleFragment.setBackBtnState(View.VISIBLE);
        }
    }

    public void onSharpGirlsInfo(ApiChannel.SharpGirlsInfo info) {
        // A null payload is logged and dropped before dispatch.
        if (info == null) {
            MLog.warn(TAG, "jsweb, data is NULL");
            return;
        }
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "jsweb, info = " + info);
        }
        handleInfo(info);
    }

    private void handleInfo(ApiChannel.SharpGirlsInfo info) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "jsweb, info = " + info);
        }
        // Dispatches by type; each handler checks that the payload has the type it expects
        // (JSONObject, String or JSONArray) and logs otherwise.
        ApiChannel.SharpGirlsInfo.Type type = info.type;
        if (type == ApiChannel.SharpGirlsInfo.Type.SET_RIGHT_BTN) {
            setRightBtn(info);
        } else if (type == ApiChannel.SharpGirlsInfo.Type.SET_TITLE) {
            setTitleInfo(info);
        } else if (type == ApiChannel.SharpGirlsInfo.Type.SHARE) {
            share(info);
        } else if (type == ApiChannel.SharpGirlsInfo.Type.NAV_TITLE_INFO) {
            setNavTitle(info);
        } else if (type == ApiChannel.SharpGirlsInfo.Type.UPDATE_MSG_STATUS) {
            updateMsgStatus(info);
        } else {
            MLog.warn(TAG, "jsweb, no type match, info = " + info);
        }
    }

    private void updateMsgStatus(ApiChannel.SharpGirlsInfo info) {
        if (info.info == null) {
            MLog.error(TAG, "jsweb, updateMsgStatus info is NULL");
            return;
        }
        if (info.info instanceof JSONObject) {
            // A missing itemId gives 0 and a missing badge gives an empty string, as org.json's
            // optInt and optString default.
            int id = ((JSONObject) info.info).optInt("itemId");
            String badge = ((JSONObject) info.info).optString("badge");
            if (mTitleFragment != null) {
                mTitleFragment.updateMsgStatus(id, badge);
            }
        } else {
            MLog.warn(TAG, "jsweb, updateMsgStatus info is not JSONObject");
        }
    }

    private void setNavTitle(ApiChannel.SharpGirlsInfo info) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "jsweb, SharpGirlsInfo info  = " + info);
        }
        if (info.info == null) {
            MLog.error(TAG, "jsweb, setNavTitle info is NULL");
            return;
        }
        if (info.info instanceof JSONObject) {
            int titleImage = ((JSONObject) info.info).optInt("titleImage");
            JSONArray array = ((JSONObject) info.info).optJSONArray("rightItems");
            String title = ((JSONObject) info.info).optString("title");
            // Any titleImage above 0 shows the single fixed logo drawable; otherwise a non-empty
            // title replaces the text and an empty one leaves it.
            if (titleImage > 0) {
                if (mTitleFragment != null) {
                    mTitleFragment.setTitleImage(R.drawable.title_1931_logo);
                }
            } else {
                if (!FP.empty(title)) {
                    if (mTitleFragment != null) {
                        mTitleFragment.setTitleText(title);
                    }
                }
            }

            // Right buttons are rebuilt from rightItems; a missing array still clears the existing
            // ones.
            addRigthBtn(array);
        } else {
            MLog.warn(TAG, "jsweb, setNavTitle info is not JSONObject");
        }
    }

    /**
     * Builds a ShareRequest from the page's JSON: title, image URL, share URL and a composed text
     * of title and URL. With no imageUrl the launcher icon is decoded and sent as image data
     * instead. Without ShareApi or a JSONObject payload it only logs.
     */
    private void share(ApiChannel.SharpGirlsInfo info) {
        final ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        if (info.info != null && shareApi != null) {
            if (info.info instanceof JSONObject) {
                ((JSONObject) info.info).optString("content");
                String title = ((JSONObject) info.info).optString("title");
                String imageUrl = ((JSONObject) info.info).optString("imageUrl");
                String shareUrl = ((JSONObject) info.info).optString("shareUrl");
                final String musicUrl = ((JSONObject) info.info).optString("musicUrl");
                final String videoUrl = ((JSONObject) info.info).optString("videoUrl");
                final ShareRequest request = new ShareRequest();
                request.title = title;
                request.titleUrl = shareUrl;//点击标题的链接地址
                request.text = "// #我在看1931# " + title + " " + shareUrl + " 来自@YY直播";//内容
                request.imageUrl = imageUrl;
                request.url = shareUrl;//微信链接
                request.showText = false;
                request.context = this;

                request.notificationIcon = R.drawable.ic_launcher_yy;
                if (FP.empty(request.imageUrl)) {
                    MLog.info(TAG, "no imageurl, use default.");
                    Bitmap defaultLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_yy);
                    request.imageData = defaultLogo;
                }
                // For the platforms named by getWechatMomentsName and getWechatName, and never the
                // one named by getSinaWeiboName, a musicUrl sets share type 5 and a videoUrl then
                // sets 6; with both present the type ends as 6 while the music URL stays set.
                BaseShareContentCustomizeCallback shareContentCustomizeCallback = new BaseShareContentCustomizeCallback() {

                    @Override
                    public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {
                        if (platform != null && platform.getName() != null) {
                            String platformName = platform.getName();
                            MLog.info(TAG, "platformName=" + platformName);
                            if (!platformName.equals(shareApi.getSinaWeiboName())
                                    && (platformName.equals(shareApi.getWechatMomentsName()) || platformName.equals(shareApi.getWechatName()))) {
                                if (!TextUtils.isEmpty(musicUrl)) {
                                    paramsToShare.setMusicUrl(musicUrl);
                                    paramsToShare.setShareType(5);
                                }
                                if (!TextUtils.isEmpty(videoUrl)) { // 次优先级视频
                                    paramsToShare.setShareType(6);
                                }
                            }
                        }
                        return false;
                    }
                };
                shareApi.showShare(this, request, shareContentCustomizeCallback);
            } else {
                MLog.warn(TAG, "jsweb, share info is not JSONObject");
            }
        } else {
            MLog.error(TAG, "jsweb, share info or shareapi is NULL");
        }
    }

    private void setTitleInfo(ApiChannel.SharpGirlsInfo info) {
        if (info.info == null) {
            MLog.error(TAG, "jsweb, setTitleInfo info is NULL");
            return;
        }
        // Only a String payload sets the title; other types are logged and ignored.
        if (info.info instanceof String) {
            if (mTitleFragment != null) {
                mTitleFragment.setTitleText((String) info.info);
            }
        } else {
            MLog.warn(TAG, "jsweb, setTitleInfo info is not String");
        }
    }

    private void setRightBtn(ApiChannel.SharpGirlsInfo info) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "jsweb, setRightBtn info = " + info);
        }
        if (info.info == null) {
            MLog.error(TAG, "jsweb, setRightBtn info is NULL");
            return;
        }
        if (info.info instanceof JSONArray) {
            JSONArray array = (JSONArray) info.info;
            // An empty array returns before anything is cleared, so existing buttons remain; a
            // non-empty array replaces them.
            if (array.length() <= 0) {
                return;
            }
            if (mTitleFragment != null) {
                mTitleFragment.clearTitle();
            }
            addRigthBtn(array);
        } else {
            MLog.warn(TAG, "jsweb, setRightBtn info is not JSONArray");
        }
    }

    /**
     * Parses the array into RightBtnInfo objects and adds each with the shared mRightListener. The
     * title is cleared even when the array is null or parses to nothing, leaving no right buttons.
     * Width comes from the count, so three items give setRightContainerWidth(3). Parse errors are
     * caught and logged.
     */
    private void addRigthBtn(JSONArray array) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "jsweb, addRightBtn array = " + array);
        }
        if (mTitleFragment != null) {
            mTitleFragment.clearTitle();
        }
        if (array == null) {
            MLog.warn(TAG, "jsweb, array is NULL");
            return;
        }
        try {
            List<RightBtnInfo> btns = JsonParser.parseJsonList(array.toString(), RightBtnInfo.class);
            if (btns == null || btns.size() <= 0) {
                return;
            }
            if (mTitleFragment != null) {
                mTitleFragment.setRightContainerWidth(btns.size());
            }
            for (RightBtnInfo sub : btns) {
                if (mTitleFragment != null) {
                    mTitleFragment.addRightBtn(sub, mRightListener);
                }
            }
        } catch (Throwable t) {
            MLog.error(TAG, t);
        }
    }

    /**
     * Replaces the right side with the feedback button; a click opens the feedback route carrying
     * the web fragment's app id, or an empty string when there is no fragment.
     */
    private void addFeedBackRightBtn() {
        if (mTitleFragment != null) {
            mTitleFragment.clearTitle();
            RightBtnInfo moreRightBtnInfo = new RightBtnInfo();
            moreRightBtnInfo.title = "意见反馈";
            mTitleFragment.addRightBtn(moreRightBtnInfo, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mTimeSlotTool.isProcessing()) {
                        return;
                    }
                    String appId = "";
                    if (mFragment != null) {
                        appId = mFragment.getAppId();
                    }
                    ARouter.getInstance()
                            .build("/PersonalCenter/Feedback")
                            .withString("extra_app_id", appId)
                            .navigation(JsSupportWebAcitivity.this);
                }
            }, new float[]{(float) 16});
        }
    }

    /**
     * A click records the skip with the current login type and finishes; finish then increments
     * the skip counter, since this button appears only in bind-phone mode.
     */
    private void addSkipBtn() {
        if (mTitleFragment != null) {
            mTitleFragment.clearTitle();
            RightBtnInfo moreRightBtnInfo = new RightBtnInfo();
            moreRightBtnInfo.width = -2;
            moreRightBtnInfo.title = "跳过";
            mTitleFragment.addRightBtn(moreRightBtnInfo, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Property property = new Property();
                    property.putString("key1", LgnBindMobLoginTypeStore.INSTANCE.getLoginType());
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("51410", "0002", property);
                    JsSupportWebAcitivity.this.finish();
                }
            }, new float[]{16});
        }
    }

    /**
     * Reads the RightBtnInfo stored in the clicked view's tag; views without one are ignored.
     * Selectable buttons update their checked state before the click is reported to the page
     * through the web fragment's api channel.
     */
    private View.OnClickListener mRightListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(JsSupportWebAcitivity.this, "jsweb, tag = " + tag, new Object[0]);
            }
            if (tag == null || !(tag instanceof RightBtnInfo)) {
                return;
            }
            RightBtnInfo info = (RightBtnInfo) tag;
            if (info.selectable) {
                if (mTitleFragment != null) {
                    mTitleFragment.updateBtnCheckedState(v, info);
                }
            }
            mFragment.getApiChanel().onRightBtnClicked((RightBtnInfo) v.getTag());
        }
    };

    @Override
    public void setNavigationBar(String param, final IApiModule.IJSCallback callback) {
        MLog.info(TAG, "#setNavigationBar param = %s", param);
        JSONObject jsonObject = null;
        JSONObject titleObj = null, leftItemObj = null, rightItemObj = null, androidBackBtnObj = null;
        jsCallback = callback;
        final LeftItem leftItem = new LeftItem();
        try {
            jsonObject = new JSONObject(param);
            titleObj = jsonObject.optJSONObject("title");
            leftItemObj = jsonObject.optJSONObject("leftItem");
            rightItemObj = jsonObject.optJSONObject("rightItem");
            androidBackBtnObj = jsonObject.optJSONObject("androidBackBtn");
            if (androidBackBtnObj != null) {
                androidBackBtnId = androidBackBtnObj.optInt("id");
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        // The full-screen web_back button is rewired only while visible: a non-zero id reports the
        // id to the page, 0 restores the finish behaviour. from is kept for the YRead back check.
        if (leftItemObj != null) {
            try {
                leftItem.enableStr = leftItemObj.optString("enabled");
                leftItem.isHide = leftItemObj.optBoolean("hidden");
                leftItem.leftItemId = leftItemObj.optInt("id");
                leftItem.from = leftItemObj.optString("from");
                from = leftItem.from;
                MLog.info(TAG, "setNavigationBar from = " + from);
                if (backBtn != null && backBtn.getVisibility() == View.VISIBLE) {
                    if (leftItem.leftItemId != 0) {
                        backBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MLog.info(TAG, "FullScreenMode backBtn clicked : call H5 self back");
                                if (jsCallback != null) {
                                    Map<String, Integer> map = new HashMap<String, Integer>();
                                    map.put("id", leftItem.leftItemId);
                                    jsCallback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                                }
                            }
                        });
                    } else {
                        RxViewExt.safelyClicks(backBtn, finishActivityListener);
                    }
                }
            } catch (Throwable e) {
                MLog.error(TAG, "Left Item parse error : " + e);
            }
        }
        // Without an added title fragment the method stops here, after the web_back wiring above
        // but before the title, left, right and Android back settings below.
        if (mTitleFragment == null || !mTitleFragment.isAdded())
            return;

        // A missing or empty subTitle clears any earlier subtitle; colour and a size above 0 are
        // applied only when given.
        if (titleObj != null) {
            mTitleFragment.setTitleText(titleObj.optString("title"));
            if (titleObj.has("subTitle") && !TextUtils.isEmpty(titleObj.optString("subTitle"))) {
                mTitleFragment.setSubTitle(titleObj.optString("subTitle"));
            } else {
                mTitleFragment.setSubTitle(null);
            }
            if (titleObj.has("subTitleColor") && !TextUtils.isEmpty(titleObj.optString("subTitleColor"))) {
                mTitleFragment.setSubTitleColor(titleObj.optString("subTitleColor"));
            }
            if (titleObj.has("subTitleTextSize") && titleObj.optInt("subTitleTextSize", 0) > 0) {
                mTitleFragment.setSubTitleSize(titleObj.optInt("subTitleTextSize"));
            }
        }

        if (leftItemObj != null) {
            // Only the exact string "false" disables the back button; a missing value enables it.
            if (leftItem.enableStr != null && leftItem.enableStr.equals("false")) {
                mTitleFragment.setBackBtnEnableState(false);
            } else {
                mTitleFragment.setBackBtnEnableState(true);
            }

            // A non-zero id hands the title back button to the page; 0 returns it to
            // finishActivityListener.
            if (leftItem.leftItemId != 0) {
                mTitleFragment.setBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (jsCallback != null) {
                            Map<String, Integer> map = new HashMap<String, Integer>();
                            map.put("id", leftItem.leftItemId);
                            jsCallback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                        }
                    }
                });
            } else {
                mTitleFragment.setBackListener(finishActivityListener);
            }

            if (leftItem.isHide) {
                hideBackBtn();
            } else {
                showBackBtn();
            }
        }
        // rightItem replaces the existing right buttons with a single one at the default width.
        if (rightItemObj != null) {
            mTitleFragment.clearTitle();
            addRightBtn(rightItemObj, callback);
        }

        // Id 0 gives the system back key back to the activity; any other id makes onKeyDown report
        // that id to the page.
        if (androidBackBtnObj != null) {
            if (androidBackBtnId != 0) {
                enableAndroidBackBtn = false;
            } else {
                enableAndroidBackBtn = true;
            }
        }
    }

    /**
     * Builds a RightBtnInfo from one JSON item and adds it with a listener that reports the item
     * id through the callback passed in, not jsCallback, so a later navigation call does not
     * redirect it. textSize is set only when the key exists, keeping RightBtnInfo's default
     * otherwise. A drawableWidth above 0 chooses the overload that takes a width.
     */
    private void addRightBtn(JSONObject rightItemObj, final IApiModule.IJSCallback callback, int drawableWidth) {

        RightBtnInfo info = new RightBtnInfo();
        String enableString = rightItemObj.optString("enabled");
        boolean hidden = rightItemObj.optBoolean("hidden");
        final int rightItemId = rightItemObj.optInt("id");
        String titleString = rightItemObj.optString("title");
        int rightBarItemImgStyle = rightItemObj.optInt("rightBarItemImgStyle", 0);
        String img = rightItemObj.optString("img");
        info.style = rightItemObj.optString("style");
        info.textColor = rightItemObj.optString("titleColor");
        if (rightItemObj.has("textSize")) {
            info.textSize = rightItemObj.optInt("textSize");
        }
        info.title = titleString;
        info.hidden = hidden;
        info.img = img;
        info.rightBarItemImgStyle = rightBarItemImgStyle;

        // Only the exact string "false" disables the button; anything else, including an empty
        // string, enables it.
        if (enableString == null || !enableString.equals("false")) {
            info.enable = true;
        } else {
            info.enable = false;
        }
        if (drawableWidth > 0)
            mTitleFragment.addNewRightBtn(info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        Map<String, Integer> map = new HashMap<String, Integer>();
                        map.put("id", rightItemId);
                        callback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                    }
                }
            }, drawableWidth);
        else
            mTitleFragment.addNewRightBtn(info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        Map<String, Integer> map = new HashMap<String, Integer>();
                        map.put("id", rightItemId);
                        callback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                    }
                }
            });
    }

    /**
     * Default-width form used by setNavigationBar.
     */
    private void addRightBtn(JSONObject rightItemObj, final IApiModule.IJSCallback callback) {
        addRightBtn(rightItemObj, callback, 0);
    }

    @Override
    public void setNavigationRightButton(String param, final IApiModule.IJSCallback callback) {
        MLog.info(TAG, "#setNavigationRightButton param = %s", param);
        JSONObject rightItemObj = null;
        if (mTitleFragment == null)
            return;

        mTitleFragment.clearTitle();
        try {
            JSONObject jsonObject = new JSONObject(param);
            if (jsonObject.get("rightItems") == null)
                return;
            if (jsonObject.get("rightItems") instanceof JSONArray) {
                JSONArray rightBtns = jsonObject.optJSONArray("rightItems");
                for (int i = 0; i < rightBtns.length(); i++) {
                    addRightBtn(rightBtns.optJSONObject(i), callback, DensityUtil.dip2px(getContext(), 22));
                }
            } else if (jsonObject.get("rightItems") instanceof JSONObject) {
                rightItemObj = jsonObject.optJSONObject("rightItems");
                addRightBtn(rightItemObj, callback, DensityUtil.dip2px(getContext(), 22));
            }
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * Holder for parsed left-item fields; it is final in setNavigationBar so the back listeners
     * can read leftItemId after the method returns.
     */
    private static class LeftItem {
        String enableStr;
        boolean isHide;
        int leftItemId;
        String from;

        LeftItem() {
            this.enableStr = null;
            this.isHide = false;
            this.leftItemId = 0;
            this.from = null;
        }
    }

    @Override
    public void setTitleWithBackground(String param, final IApiModule.IJSCallback callback) {
        JSONObject jsonObject = null;
        JSONObject titleObj = null, leftItemObj = null, rightItemObj = null;
        jsCallback = callback;
        try {
            jsonObject = new JSONObject(param);
            titleObj = jsonObject.optJSONObject("title");
            leftItemObj = jsonObject.optJSONObject("leftItem");
            rightItemObj = jsonObject.optJSONObject("rightItem");
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        if (mTitleFragment == null || !mTitleFragment.isAdded())
            return;

        if (titleObj != null) {
            mTitleFragment.setTitleText(titleObj.optString("title"));
            String titletextcolor = titleObj.optString("titletextcolor");
            // "ff" is prefixed so the six-digit RGB hex becomes opaque ARGB. For example "336699"
            // gives 0xff336699, which is 4281558681 as a long and casts to a negative int. A
            // non-hex value (such as "#336699") throws NumberFormatException; it is logged, the
            // colours from there on are skipped, and the items below are still set.
            try {
                long color = Long.valueOf(("ff" + titletextcolor), 16);
                mTitleFragment.setTitleTextColor((int) color);
                String titlebackgroundcolor = titleObj.optString("titlebackgroundcolor");
                // The background colour is parsed the same way.
                color = Long.valueOf(("ff" + titlebackgroundcolor), 16);
                mTitleFragment.setMyBackground((int) color);
            } catch (NumberFormatException e) {
                MLog.error(TAG, e);
            }
        }

        if (leftItemObj != null) {
            String enableStr = leftItemObj.optString("enabled");
            boolean isHide = leftItemObj.optBoolean("hidden");
            final int leftItemId = leftItemObj.optInt("id");
            String leftImageuir = leftItemObj.optString("url");
            mTitleFragment.addLeftButtonWithImageUlr(leftImageuir);
            if (enableStr != null && enableStr.equals("false")) {
                mTitleFragment.setBackBtnEnableState(false);
            } else {
                mTitleFragment.setBackBtnEnableState(true);
            }

            if (leftItemId != 0) {
                mTitleFragment.setBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (jsCallback != null) {
                            Map<String, Integer> map = new HashMap<String, Integer>();
                            map.put("id", leftItemId);
                            jsCallback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                        }
                    }
                });
            } else {
                mTitleFragment.setBackListener(finishActivityListener);
            }

            if (isHide) {
                hideBackBtn();
            } else {
                showBackBtn();
            }
        }
        if (rightItemObj != null) {
            RightBtnInfo info = new RightBtnInfo();
            String enableString = rightItemObj.optString("enabled");
            boolean hidden = rightItemObj.optBoolean("hidden");
            final int rightItemId = rightItemObj.optInt("id");
            String titleString = rightItemObj.optString("title");
            info.title = titleString;
            info.hidden = hidden;
            // Existing right buttons are cleared before the text and image buttons are added.
            mTitleFragment.clearTitle();
            if (enableString != null && enableString.equals("false")) {
                info.enable = false;
            } else {
                info.enable = true;
            }
            String rightImageUrl = rightItemObj.optString("url");
            mTitleFragment.addNewRightBtn(info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jsCallback != null) {
                        Map<String, Integer> map = new HashMap<String, Integer>();
                        map.put("id", rightItemId);
                        jsCallback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                    }
                }
            });
            mTitleFragment.addRightButtonWithImageUlr(rightImageUrl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jsCallback != null) {
                        Map<String, Integer> map = new HashMap<String, Integer>();
                        map.put("id", rightItemId);
                        jsCallback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                    }
                }
            });
        }
    }

    public void onShortCutPayDialog(String param, IApiModule.IJSCallback callback) {
        // source and balance are required: getInt throws when either is missing and the outer
        // catch logs it; renewal defaults to 0. Only sources 1, 2 and 10 open a dialog: source 2
        // with renewal 1 opens the auto-renewal component, the other cases the recharge component
        // with the full JSON.
        try {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "xpay webInterface onShortCutPayDialog invoke_2");
            }
            JSONObject jsonObject = new JSONObject(param);
            int source = jsonObject.getInt("source");
            int balance = jsonObject.getInt("balance");
            int renewal = jsonObject.optInt("renewal", 0);
            if (source == 1 || source == 2 || source == 10) {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.info(TAG, "xpay webInterface onShortCutPayDialog init source:" + source + " balance:" + balance + " renewal:" + renewal);
                }
                try {
                    // The pay action is used only when the live plugin core is available; errors
                    // here are logged separately from parse errors.
                    if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
                        IPullShortCutPayAction iPayAction = CoreFactory.getCore(IPullShortCutPayAction.class);
                        if (source == 2 && renewal == 1) {
                            iPayAction.pullAutoRenewalPopComponent(getSupportFragmentManager(), jsonObject);
                        } else {
                            iPayAction.pullShortCutRechargePopComponent(getSupportFragmentManager(), 0, source, balance, jsonObject);
                        }
                    }
                } catch (Throwable throwable) {
                    MLog.error(TAG, "show ShortCutRechargeController error");
                }
            }
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
    }

    @Override
    public void setNavigationBarAppearance(String param, IApiModule.IJSCallback callback) {
        try {
            JSONObject paramObj = new JSONObject(param);
            boolean isTransparent = paramObj.optBoolean("isTransparent", false);
            int tintColorStyle = paramObj.optInt("tintColorStyle", 0);      // 1 for white, 0 for black
            boolean hideTitle = paramObj.optBoolean("hideTitle", false);
            boolean forceHideNavBar = paramObj.optBoolean("forceHideNavBar", false);

            MLog.info(TAG, "setNavigationBarAppearance isTransparent=" + isTransparent + ", tintColorStyle = " + tintColorStyle + ", hideTitle = " + hideTitle);

            int titleColor = tintColorStyle == 1 ? Color.WHITE : getResources().getColor(R.color.simple_title_font_default_color);
            int backRes = tintColorStyle == 1 ? R.drawable.icon_back_white : R.drawable.icon_nav_back;
            hideTitle(hideTitle);
            hideTitleBar(forceHideNavBar);
            setWebTitle(isTransparent, titleColor, backRes);
            setStatusBar(isTransparent);
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
    }

    void setStatusBar(Boolean isTransparent) {
        // Only the transparent case changes anything: the placeholder is sized when
        // needHandleStatusBar is false and the status bar turns transparent; false leaves the
        // status bar as it is.
        MLog.info(TAG, "setStatusBar isTransparent = " + isTransparent);
        if (isTransparent) {
            if (!needHandleStatusBar) {
                configView();
            }
            setColor(R.color.transparent);
        }
    }

    /**
     * Precondition: mTitleFragment is set, as setNavigationBarAppearance calls this without a null
     * check.
     */
    private void hideTitle(boolean hideTitle) {
        if (hideTitle) {
            mTitleFragment.hideTitleText();
        } else {
            mTitleFragment.showTitleText();
        }
    }

    /**
     * Hides or shows the whole title fragment in its own transaction, committed allowing state
     * loss.
     */
    private void hideTitleBar(boolean hide) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (hide) {
            ft.hide(mTitleFragment);
        } else {
            ft.show(mTitleFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @BusEvent(busType = 1, busName = "plugin_ycloud")
    public void onSetPageBackMode(ISettingClient_onSetPageBackMode_EventArgs busEventArgs) {
        if (!StringUtils.isEmpty(busEventArgs.getRealHomeUrl())) {
            realHomeUrl = busEventArgs.getRealHomeUrl();
        }
        String backMode = busEventArgs.getBackMode();
        String lastLayerUrl = busEventArgs.getLastLayerUrl();
        String curUrl = mFragment.getCurrentUrl();
        WebPageBackEntity pageEntity = new WebPageBackEntity();
        pageEntity.currentPageUrl = curUrl;
        pageEntity.backMode = backMode;
        pageEntity.lastLayerUrl = lastLayerUrl;
        if (curUrl.equals(lastLayerUrl) && backMode.equals(BACK_STYLE_GOBACK)) {
            onlyGoBack = true;
            pageDefBackStyle = BACK_STYLE_HISTORY;
            return;
        }
        mPageBackModeRecord.put(curUrl, pageEntity);
    }

    @BusEvent
    public void onSendFeedback(ISuggestClient_onSendFeedback_EventArgs busEventArgs) {
        MLog.info(TAG, "onSendFeedback");
        // Finishes only for pages opened with USE_PAGE_FEEDBACK, once feedback has been sent and
        // the activity is still valid.
        if (mUsePageFeedback) {
            if (!checkActivityValid()) {
                return;
            }
            finish();
        }
    }

    @BusEvent
    public void onModifyPwdKickOff(IAuthClient_onModifyPwdKickOff_EventArgs busEventArgs) {
        // A password-change kick-off closes this page regardless of needAutoFinishWhenKickedOff.
        finish();
    }

    private View.OnClickListener finishActivityListener = new View.OnClickListener() {
        // First consults the record for the current URL: layer loads a valid lastLayerUrl; history
        // goes back only when the current index is above 2, so at index 3 it returns to index 2
        // while at index 2 it exits; self runs pageSelfBack() in the page; any other mode,
        // including exit or null, finishes at once and clears isExit so nothing below finishes
        // again.
        public void onClick(View v) {
            MLog.info(TAG, "finishActivityListener clicked");
            String curUrl = mFragment.getCurrentUrl();
            boolean isExit = true;
            if (curUrl != null && !curUrl.equals("")) {
                WebPageBackEntity pageEntity = mPageBackModeRecord.get(curUrl);
                if (pageEntity != null) {
                    String backMode = pageEntity.backMode;
                    if (backMode != null && backMode.equals(BACK_STYLE_LAYER)) {
                        if (URLUtil.isValidUrl(pageEntity.lastLayerUrl)) {
                            isExit = false;
                            mFragment.setUrl(pageEntity.lastLayerUrl);
                        }
                    } else if (backMode != null && backMode.equals(BACK_STYLE_HISTORY)) {
                        if (mFragment.getWebView().canGoBack()) {
                            WebBackForwardList backList = mFragment.getWebView().copyBackForwardList();
                            //历史记录足够深才返回，否则退出页面
                            if (backList != null && backList.getCurrentIndex() > 2) {
                                isExit = false;
                                mFragment.getWebView().goBack();
                            }
                        }
                    } else if (backMode != null && backMode.equals(BACK_STYLE_SELF)) {
                        mFragment.loadJavaScript("pageSelfBack()");
                        isExit = false;
                    } else {
                        isExit = false;
                        finish();
                    }
                }
            }
            // The site default then applies only if nothing above handled the press: history goes
            // back when the index is above 2, or at any depth when onlyGoBack is set.
            MLog.info(TAG, "站点默认回退方式  pageDefBackStyle:" + pageDefBackStyle);
            if (pageDefBackStyle != null && pageDefBackStyle.equals(BACK_STYLE_HISTORY) && mFragment.getWebView().canGoBack()) {
                WebBackForwardList backList = mFragment.getWebView().copyBackForwardList();
                //历史记录足够深才返回，否则退出页面
                if (backList != null && backList.getCurrentIndex() > 2) {
                    if (isExit) {
                        isExit = false;
                        mFragment.getWebView().goBack();
                    }
                } else if (onlyGoBack) {
                    if (isExit) {
                        isExit = false;
                        mFragment.getWebView().goBack();
                    }
                }
            }
            // The YRead A/B test can stop the exit entirely, even when isExit is still true.
            boolean isYReadBackFromPush = Kinds.of(YReadUndertakeOptABTest.class).isYReadBackFromPush(from, fromPushYRead);
            if (isYReadBackFromPush) {
                return;
            }
            if (isExit) {
                finish();
            }
        }
    };

    /**
     * Values matched against pageDefBackStyle and the per-URL records; exit has no branch of its
     * own and falls into the finish-at-once case.
     */
    public static final String WEB_PAGE_BACK_STYLE = "web_page_back_style";

    public static final String BACK_STYLE_EXIT = "exit";

    public static final String BACK_STYLE_HISTORY = "history";

    public static final String BACK_STYLE_LAYER = "layer";

    public static final String BACK_STYLE_SELF = "self";

    public static final String BACK_STYLE_GOBACK = "goback";

    public boolean needAutoFinishWhenKickedOff() {
        // True only when the AUTO_FINISH extra or saved value equals "autoFinish"; null gives
        // false.
        return autoFinish != null && autoFinish.equals("autoFinish");
    }

    @Override
    public void finish() {
        if (isFromBindPhoneFromLogin) {
            addSkipCount();
        }
        RxBus.getDefault().post(new IWebViewClient_requestFinishActivity_EventArgs());
        super.finish();
    }

    /**
     * Per-user counter read with default 0, incremented and written back, so the first skip stores
     * 1.
     */
    private void addSkipCount() {
        int skipBindPhoneCount = AccountPref.instance(LoginUtil.getUid()).getInt("SkipBindPhoneCount", 0);
        skipBindPhoneCount++;
        AccountPref.instance(LoginUtil.getUid()).putInt("SkipBindPhoneCount", skipBindPhoneCount);
    }

    /**
     * Replaced in onCreate by the intent extra or saved value, which may be null;
     * needAutoFinishWhenKickedOff handles null.
     */
    private String autoFinish = "";

    /**
     * Back-mode record kept per URL by onSetPageBackMode; finishActivityListener reads backMode
     * and lastLayerUrl from it.
     */
    static class WebPageBackEntity {
        public String currentPageUrl;
        public String backMode;
        public String lastLayerUrl;
    }

    public WebViewFragment getmFragment() {
        return mFragment;
    }

    @BusEvent
    public void onWebCloseButtonState(WebCloseButtonSettingEvent event) {
        if (event == null) {
            return;
        }
        //web要求显示关闭按钮且页面未暂停时，显示关闭按钮
        if (event.isState() && (!isPause)) {
            if (WebConfig.getInstance().isEnableGoBackAndCloseModal()) {
                WebConfig.getInstance().setEnableGoBackAndCloseModal(false);
            }
            closeBtnIsShow = true;
            if (mTitleFragment != null) {
                mTitleFragment.setCloseListener(event.isState(), closeBtnListener);
            }
        }
    }

    /**
     * Finishes, then sets the WebConfig flag; another instance of this page that has shown a close
     * button sees the flag in its onResume and finishes too, so the close continues down a stack
     * of such pages.
     */
    private View.OnClickListener closeBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
            WebConfig.getInstance().setEnableGoBackAndCloseModal(true);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // A page that showed a close button finishes on return when the flag is set. The deep-link
        // back popup is shown 500 ms later on the main thread.
        super.onResume();
        isPause = false;
        if (closeBtnIsShow && WebConfig.getInstance().isEnableGoBackAndCloseModal()) {
            finish();
        }
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                showDeepLinkBackView();
            }
        }, 500);
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventUnBind() {
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
        super.onEventUnBind();
        VipController.disposeVipController();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        switch (config.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏时全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //非沉浸式代码
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * Turns the FULL_IMMERSION_BAR_COLOR extra into a colour resource id. Negative or non-digit
     * values fail isDigitsOnly and fall back to R.color.color_white; ContextCompat.getColor checks
     * that the id resolves, and a failure there also falls back to white. Always returns true.
     */
    protected boolean handleStatusBar() {

        int statusColor;
        try {
            String cs = getStatusColorFromIntent();
            //如果有效取颜色值，没有则用默认值
            if (TextUtils.isEmpty(cs) || !TextUtils.isDigitsOnly(cs)) {
                statusColor = R.color.color_white;
            } else {
                statusColor = Integer.valueOf(cs);
            }
            ContextCompat.getColor(this, statusColor);
        } catch (Throwable e) {
            statusColor = R.color.color_white;
            Log.e(TAG, "handleStatusBar:" ,e);
        }

        setColor(statusColor);
        return true;
    }

    /**
     * 将状态栏占位view的高度设为状态栏高度
     */
    protected void configView() {
        // Edits the existing layout params in place; throws when v_place_holder is absent or its
        // params are not LinearLayout ones.
        MLog.info(TAG, "configView start");
        View v = findViewById(R.id.v_place_holder);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        lp.height = ScreenUtil.getStatusBarHeight();
    }

    /**
     * ImmersionBar's statusBarColor takes a colour resource id, so callers pass R.color values.
     * Dark status bar text is used unless the device is in dark mode, and the built bar is stored
     * in immersionBar.
     */
    private void setColor(int color) {
        immersionBar = ImmersionBar.with(this).transparentStatusBar()
                .statusBarColor(color).navigationBarEnable(false).statusBarDarkFont(!ScreenUtil.isInDarkMode()).init();
    }

    public void showDeepLinkBackView() {
        // The channel tag is only logged; the popup is shown once and skipped while already
        // visible.
        String channel = DeepLinkBackManager.Companion.getInstance().getMDpLinkInfo().getChannelTag();
        MLog.info(TAG, "showDeepLinkBackView channel:%s", channel);

        if (linkBackToThirdPresenter != null && !linkBackToThirdPresenter.isPopWindowShow()) {
            linkBackToThirdPresenter.showBackPopView(this);
        }
    }

    public void hideDeeplinkView() {
        // With no deep-link channel tag nothing happens; otherwise a visible popup is closed by
        // posting HideDeeplinkChannel_EventArgs rather than being dismissed here.
        String channel = DeepLinkBackManager.Companion.getInstance().getMDpLinkInfo().getChannelTag();
        MLog.info(TAG, "hideDeeplinkView channel:%s", channel);

        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (linkBackToThirdPresenter != null && linkBackToThirdPresenter.isPopWindowShow()) {
            RxBus.getDefault().post(new HideDeeplinkChannel_EventArgs());
        }
    }

    public void dealBackPressed() {
        // Used by onKeyDown while the deep-link manager intercepts back; the presenter performs
        // the return.
        if (linkBackToThirdPresenter != null) {
            linkBackToThirdPresenter.doOnClick(this);
        }
    }

    /**
     * 从intent读取状态栏颜色值
     */
    private String getStatusColorFromIntent() {
        // A missing extra yields the R.color.color_white id as a string; an exception yields an
        // empty string, which handleStatusBar treats as the default.
        try {
            Intent intent = getIntent();
            int rawColor = intent.getIntExtra(FULL_IMMERSION_BAR_COLOR, R.color.color_white);
            return String.valueOf(rawColor);
        } catch (Exception e) {
            return "";
        }


    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new JsSupportWebAcitivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

}
