/*
 * Hosts a web page in a fragment and bridges it to the app. onCreateView builds the bridge client,
 * settings, JavaScript interface modules and URL filter chain from the argument URL, and onResume
 * loads the page through setUrl and loadUrl. App events and activity results reach the page as
 * "javascript:" strings, while page requests arrive through uiDelegate, the DataModule and
 * ChannelModule callbacks and the ApiChannel. Page and resource loads are checked against verify
 * codes from the offline-resource service, and failures are shown in an error container. onCreate
 * must run before doWebViewSetting, because it builds the H5 push helper that the DataModule is
 * wired to.
 */
package com.yy.mobile.ui.sharpgirls;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.configcenter.Publess;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.AppidPlatform;
import com.yy.mobile.baseapi.HostExtendInfo;
import com.yy.mobile.baseapi.HostId;
import com.yy.mobile.baseapi.HostName;
import com.yy.mobile.baseapi.HostVersion;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.config.WebviewFeatureConfig;
import com.yy.mobile.event.ParentsModeEvent;
import com.yy.mobile.event.TakeScreenShotEventArgs;
import com.yy.mobile.http.httpsparser.HttpsParser;
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout;
import com.yy.mobile.plugin.homeapi.core.IHomeCore;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeCountEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeEndEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeStartEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IWebViewClient_onOnePieceSelectPhotoResult_EventArgs;
import com.yy.mobile.plugin.main.events.IWebViewClient_onUploadEnd_EventArgs;
import com.yy.mobile.plugin.main.events.IWebView_Page_Close_EventArgs;
import com.yy.mobile.plugin.main.events.ValidateLoginPwdEventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.home.BackHandledDispatcher;
import com.yy.mobile.ui.home.BackHandledListener;
import com.yy.mobile.ui.onepiece.bs2.OnUploadPicToBs2Callback;
import com.yy.mobile.ui.onepiece.bs2.UploadPic2Bs2Manager;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.utils.AudioRecoder;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.ui.utils.js.bridge.IJavascriptCallback;
import com.yy.mobile.ui.utils.js.bridge.UploadMessage;
import com.yy.mobile.ui.utils.js.bridge.WVJSBridgeClient;
import com.yy.mobile.ui.utils.js.delegate.UIDelegateExtend;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ChannelModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MobileAct;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ShenQuDataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.h5push.H5PushHelper;
import com.yy.mobile.ui.webview.delegate.IDownLoadFileInfo;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.event.IWebViewClient_reqRunJsFun_EventArgs;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.ui.webview.webviewclient.CommonWebViewClient;
import com.yy.mobile.ui.webview.webviewclient.DoNothingClient;
import com.yy.mobile.ui.webview.webviewclient.PullAppClient;
import com.yy.mobile.ui.webview.webviewclient.PullBrowserClient;
import com.yy.mobile.ui.webview.webviewclient.SchemeDoNothingClient;
import com.yy.mobile.ui.webviewutil.WebConfig;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.Base64Utils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.YYSchedulers;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.IJsEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventExtListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.Env;
import com.yymobile.core.EnvUriSetting;
import com.yymobile.core.UriProvider;
import com.yymobile.core.download.DownLoadFileInfo;
import com.yymobile.core.download.IDownLoadCore;
import com.yymobile.core.h5push.H5PushResult;
import com.yymobile.core.pay.RechargeEvent;
import com.yymobile.core.proxy.ILivePluginProxy;
import com.yymobile.core.shake.IShakeCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.webview.IWebViewCore;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import satellite.yy.com.Satellite;
import satellite.yy.com.data.TrackEvent;

import tv.athena.core.axis.Axis;

import webfemms.duowan.com.webfemms.api.IWebfemmsService;

/**
 * Registers the fragment under the router path "/Web/Features". When it is opened that way, the
 * router fills the public url field, which onResume uses as the last fallback after the current
 * URL and the LOAD_URL argument.
 */
@Route(path = "/Web/Features", name = "web展示")
@RouteDoc(desc = "web展示页", minVer = "7.16.0", eg = " yymobile://Web/Features")
public class WebViewFragment extends BaseLinkFragment implements IWebViewFragmentInterface, IWebviewCommonMethod, BackHandledListener, IRefreshToHead {

    /**
     * Query parameter name looked up in the load URL. Its value becomes mParamContext, which is
     * registered with the live plugin proxy and compared with each RechargeEvent context, so only
     * the matching page is told about a recharge.
     */
    public static final String ParamContextKey = "rechargeContext";
    /**
     * Argument keys read from mBundle: LOAD_URL is the page to open, IS_TRAN makes the WebView
     * background transparent, and IS_INVISIBLE hides the root view after creation.
     */
    public static final String LOAD_URL = "load_url";
    public static final String IS_TRAN = "is_tran";
    public static final String IS_INVISIBLE = "is_invisible";
    /**
     * LOAD_POSITION and LOAD_SHARPGIRLS work together in onResume: when LOAD_SHARPGIRLS is true,
     * the page is loaded only by the fragment whose position is 0.
     */
    public static final String LOAD_POSITION = "load_position";
    public static final String LOAD_SHARPGIRLS = "load_sharpGirls";
    /**
     * Integer feature mask built from YYWebViewFeature flags. When present, it replaces the
     * default mask before applyWebViewFeature runs.
     */
    public static final String WEBVIEW_FEATURE = "webview_feature";
    /**
     * Name under which JsOperation is exposed to page script when FEATURE_SUPPORT_JS is set.
     * doDestroy removes the interface under the same name.
     */
    public static final String JSOPERATION_YYCLIENT = "YYClient";
    public static final String PINK_COLOR_BG = "PINK_COLOR_BG";
    /**
     * Saved-state key for mEnablePullRefresh, so a recreated fragment keeps pull-to-refresh
     * disabled if it was disabled before.
     */
    public static final String WEB_VIEW_PULL = "WEB_VIEW_PULL";
    /**
     * Fragment tag used by attachWebDialogToActivity to find and reuse an earlier dialog fragment
     * in the activity's fragment manager.
     */
    public static final String TAG_WEB_DIALOG = "web_dialog_fragment";
    private static final String TAG = "WebViewFragment";
    /**
     * Query parameter whose value, when present, setExtraUAFromUrl appends to the WebView user
     * agent.
     */
    private static final String WEB_URL_UA = "selfDefUA";
    /**
     * Template for calling the page's YYApiCore.invokeWebMethod. The first %s is quoted as the
     * method name; the second is inserted raw, so it must be a JSON value. For example,
     * format(INVOKE_WEB_METHOD, "onBridgeEvent", {"type":"LogoutEvent"}) yields a call with that
     * object literal. The try/catch makes a page without YYApiCore log to its console instead of
     * throwing.
     */
    private static final String INVOKE_WEB_METHOD = "javascript:try{window.YYApiCore.invokeWebMethod('%s',%s)}catch(e){if(console)console.log(e)}";
    private static final String CURRENT_URL = "current_url";
    /**
     * Event id a page registers through registerCallBackEvent to be notified each time onResume
     * runs.
     */
    private static final String EVENT_WEBVIEW_ONRESUME = "1";
    /**
     * Uses %d, so the id must be formatted as a number: onResume passes Integer.valueOf("1"), and
     * the page receives the string '{"eventId":1}'.
     */
    private static final String RESULT_CALLBACK_EVENT = "'{\"eventId\":%d}'";
    private static final String WEB_CACHE_KEY = "web_cache";
    /**
     * 使用新的接口返回调用结果，在web的JS类中增加unifiedResultToWeb的方法，提供当次调用的eventId与返回的jsonStr
     */
    private static final String RESULT_TO_WEB = "javascript:try{window.unifiedResultToWeb('%s',JSON.parse('%s'));}catch(e){if(console)console.log(e)}";
    /**
     * Builds the result as a quoted JSON string rather than an object. The arguments are type,
     * code, message and raw data. The cancel path formats 0, 2, "", "[]" into
     * unifiedResultToWeb('0','{"code":2,"message":"","data":[]}').
     */
    private static final String RESULT_TO_WEB_STRING = "javascript:try{window.unifiedResultToWeb('%s','{\"code\":%s,\"message\":\"%s\",\"data\":%s}');}catch(e){if(console)console.log(e)}";
    /**
     * Key in mWebCacheBundle that holds the last picture result after a recreation. getWebCache
     * deletes it on read, so the page receives it once.
     */
    private static final String CACHE_FOR_WEB = "android_client_uris_cache";
    /**
     * Prefix that shouldOverrideUrlLoading strips from a navigation URL before treating the
     * remainder as the real address.
     */
    private final String clientLoadUrl = "objc://clientLoadUrl/";
    @AutowiredDoc(desc = "网页链接", eg = "赋值", limit = "no", minVer = "Router接入版本")
    @Autowired
    public String url;
    /**
     * Root view returned by onCreateView. onDestroyView and doDestroy detach it from its parent.
     */
    private View mContainer;
    private View progressView = null;
    // 拖动手势的view
    private View dragView = null;
    //ui
    private RelativeLayout mWebRrrorContainer;
    private RelativeLayout mWebLoadingContainer;
    private RefreshLayout mRefreshLayout;
    private TextView mReloadTv;
    public ViewGroup mRootView = null;

    /**
     * Set in onCreateView and nulled at the end of doDestroy. Most methods treat null as "already
     * destroyed" and return early.
     */
    private WebView mWebView;
    private OnPageFinishListener mOnPageFinishListener;
    /**
     * Starts as FEATURE_SUPPORT_JS | FEATURE_ENABLE_CACHE (0x11). setWebViewFeature or the
     * WEBVIEW_FEATURE argument replaces the whole mask.
     */
    private YYWebViewFeature mWebViewFeature = new YYWebViewFeature();
    private ApiChannel mApiChannel;
    /**
     * WebViewClient created by initBridgeClient and installed by doWebViewSetting. Both run again
     * when onActivityCreated restores saved state.
     */
    private YYWebViewClient mCusWebViewClient;
    private WVJSBridgeClient.BridgeWebChromeClient mBridgeChromeClient;
    private AbsAppearanceCallback mAppearanceCallback;
    private IWebViewEventListener mWebViewEventListener;
    /**
     * Created once in doWebViewSetting and then reused, so later calls only re-add it to the
     * WebView. Until it exists, addApiModule buffers modules in mTempApiModule.
     */
    private CustomJavaScriptInterface yyjsInterfaceV2 = null;
    private IJsEventListener mIJsEventListener;
    private IJsSupportWebApi mIJsSupportWebApi;
    /**
     * Head of a decorator chain of URL filters built by addWebViewClientFilter.
     * shouldOverrideUrlLoading asks it first and falls back to the bridge client only when it
     * returns neither TRUE nor FALSE.
     */
    private CommonWebViewClient mClient;
    private boolean mIsWebViewAvailable;
    private Bundle mBundle = new Bundle();
    /**
     * Written from WebView client callbacks, loadUrl and state restore, and read when request
     * interception records verification results, hence volatile.
     */
    private volatile String mCurrentUrl;
    /**
     * Set by onReceivedError and cleared right after each loadUrl call starts a new load.
     * onPageFinished checks it to choose between showing the error view and marking success.
     */
    private boolean mRecvError = false;
    /**
     * Becomes true after the first page that finishes without error, and nothing in this class
     * resets it. While it is false, an offline pull-to-refresh shows the network error and runs
     * diagnosis.
     */
    private boolean lastPageLoadSuccess = false;
    private boolean mEnablePullRefresh = true;
    /**
     * True after a restore from saved state. setClientCacheForWeb clears it, so only the first
     * picture result after a recreation is cached for the page.
     */
    private boolean isActReCreate = false;
    /**
     * Cleared when the URL carries selfDefDownload=0. onPageFinished installs the download
     * listener only while it is true.
     */
    private boolean mCanDownload = true;
    private boolean isWebCache = true;//true:使用缓存, false:不使用缓存
    private boolean isSupportZoom = false;
    /**
     * Map from eventId to page callback. It is created lazily and modified only on the UI thread
     * by registerCallBackEvent; onResume reads the resume event from it.
     */
    private Map<String, IApiModule.IJSCallback> events;
    /**
     * Key/value cache the page writes through updateWebCache. It is saved in onSaveInstanceState
     * and restored in onActivityCreated, so its values survive activity recreation.
     */
    private Bundle mWebCacheBundle = null;// IAC缓存
    private String mAppId = "";
    /**
     * Modules passed to addApiModule before yyjsInterfaceV2 exists, keyed by module name.
     * doWebViewSetting moves them into the interface and clears the map.
     */
    private ConcurrentHashMap<String, IApiModule> mTempApiModule;
    /**
     * Label sent with the delayed statistic in gameFerruleWebStatistic. loadUrl resets it to
     * "0001", and the verification paths overwrite it with "0002", "0003" or "0004".
     */
    private String ferruleWebPageLabel = "0001"; // 页面是否发生异常  string转int不超过11位
    private Disposable mGameFerruleDisp;
    private Disposable mDisposable;
    private Disposable mWebLoadingDisp;
    // h5 推送
    private H5PushHelper mH5PushHelper;
    public boolean isNeedShowLoading = true;
    //充值类型增加，context区分单双页
    private String mParamContext = "";
    /**
     * Main-thread handler used to post UI work from worker threads and to time the progress
     * overlay. doDestroy clears all its pending callbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isOpenCherishWebPage = false; // 是否打开珍爱网
    private boolean isOpenNobleWebPage = false; // 是否打开贵族说明
    private String cherishWebPageUrl = "";
    private String nobleWebPageUrl = "";
    /**
     * h5TimeCost is stamped in onCreate and measured in doDestroy for the whole stay.
     * h5LoadTimeCost is stamped in onPageStarted and measured once in onPageFinished.
     */
    private long h5TimeCost = 0L;
    private long h5LoadTimeCost = 0L;
    private String h5LoadUrl = "";
    /**
     * Formats seconds with two decimals for the stay statistic. For example, 12345 ms becomes
     * 12.345 s and is written as "12.35".
     */
    private DecimalFormat df = new DecimalFormat("#.00");
    /**
     * Reset by onPageStarted, so onPageFinished sends the load-time statistic only once per
     * started page even if finish is reported more than once.
     */
    private boolean isPageLoaded = false;
    /**
     * Read from remote config in onCreate. It enables destroying the WebView, instead of failing,
     * when the render process is killed without a crash.
     */
    private boolean mIsUseLowMemoryFeature = true;
    /**
     * URLs of resources whose verify code did not match for the current page. verifyRes adds and
     * removes entries; loadUrl and the reload button re-check them on a copy.
     */
    private volatile Set<String> mVerifyResList = new TreeSet<>();
    /**
     * Shared by all instances: maps a page URL to its set of failed resource URLs, so opening the
     * same page again in a new fragment starts from the failures recorded earlier.
     */
    private static volatile Map<String, Set<String>> mVerifyResMap = new TreeMap<>();
    /**
     * Shared by all instances: maps a page URL to true once any of its resources has come with a
     * verify code.
     */
    private static volatile Map<String, Boolean> mNeedVerifyMap = new TreeMap<>();
    /**
     * Both switches are re-read from CommonPref on each loadUrl, defaulting to true. They are also
     * read from the intercept callbacks, hence volatile.
     */
    private volatile boolean mVerifySwitchOpen = false;
    private volatile boolean mWebCacheOpen = false;
    /**
     * Hides the progress overlay. showProgressDialog posts it with the timeout delay after
     * removing any pending copy.
     */
    private Runnable hideProgressTask = new Runnable() {
        public void run() {
            hideProgress();
        }
    };
    /**
     * Carries out UI requests from the JavaScript bridge. Bridge calls may arrive off the main
     * thread, so view-touching methods first post to the main handler or the fragment view.
     */
    private UIDelegate uiDelegate = new UIDelegateExtend() {
        @Override
        public void delegateProgress(JSONObject param) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleProgress(param);
                }
            });
        }

        // Asks the user to log in. The OK button opens the login page only while the fragment is
        // still attached to an activity.
        @Override
        public void delegateLoginDialog(JSONObject param) {

            MLog.info(TAG, "delegate login account: " + LoginUtil.getCurrentAccount() + " " + param);
            getDialogLinkManager().showTitleMessageOkCancelDialog(getResources().getString(R.string.info_title),
                    getResources().getString(R.string.str_login_dlg_title),
                    getResources().getString(R.string.str_login),
                    getResources().getString(R.string.cancel),
                    false, false, new OkCancelDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onOk() {
                            Activity context = getActivity();
                            if (context != null) {
                                // 跳转到登录页面
                                CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toLogin(context, true, false);
                            }
                        }
                    });
        }

        public void delegateToast(JSONObject param) {
        }

        // The callback may be null, in which case both buttons only dismiss the dialog.
        @Override
        public void showAlertDialog(final String title, final String message, final String positiveButton,
                                    final String negativeButton, final ChannelModule.IAlertDialogCallBack callback) {
            MLog.info(TAG, "showAlertDialog:%s,%s,%s,%s", title, message, positiveButton, negativeButton);
            getDialogLinkManager().showTitleMessageOkCancelDialog(title, true, message, positiveButton, negativeButton,
                    true, true, new OkCancelDialogListener() {

                        @Override
                        public void onCancel() {
                            MLog.info(TAG, "onCancel clicked, callback:" + callback);
                            if (callback != null) {
                                callback.onNegativeButtonClicked();
                            }
                        }

                        @Override
                        public void onOk() {
                            MLog.info(TAG, "onOk clicked, callback:" + callback);
                            if (callback != null) {
                                callback.onPositiveButtonClicked();
                            }
                        }
                    });
        }

        // Converts the page-requested height to pixels. The "height" value is clamped to at least
        // 80, multiplied by display density and rounded to the nearest integer. For example,
        // height 50 at density 3 gives 80 * 3 + 0.5 = 240.5, cast to 240; height 200 at density
        // 2.75 gives 550. A missing key, a non-integer value or a detached activity throws, and
        // the exception is only logged. The appearance callback and the event listener both
        // receive the same value.
        @Override
        public void delegateSetWebHeight(final JSONObject param) {

            if (getView() != null) {
                getView().post(new Runnable() {
                    public void run() {
                        try {
                            int yPxHeight = Integer.parseInt(param.get("height").toString());
                            yPxHeight = yPxHeight > 80 ? yPxHeight : 80;
                            float scale = getActivity().getResources().getDisplayMetrics().density;
                            int yDPHeight = (int) (yPxHeight * scale + 0.5f);
                            if (mAppearanceCallback != null) {
                                MLog.info(TAG, "wvui height2=" + param.toString() + ",yDPHeight=" + yDPHeight + ",scale=" + scale);
                                mAppearanceCallback.changeHeight(yDPHeight);
                            }
                            if (mWebViewEventListener != null) {
                                mWebViewEventListener.changeHeight(yDPHeight);
                            }
                        } catch (Throwable e) {
                            MLog.error(TAG, "wvui error=", e);
                        }
                    }
                });
            }
        }

        @Override
        public void delegatePlayAnim(JSONObject param) {
        }

        // Queues the file only when checkNetToast() returns true and the info object is a
        // DownLoadFileInfo. Other implementations are ignored.
        @Override
        public void delegateDownLoadFile(IDownLoadFileInfo downLoadFileInfo) {
            if (checkNetToast()) {
                if (downLoadFileInfo instanceof DownLoadFileInfo) {
                    CoreFactory.getCore(IDownLoadCore.class)
                            .addFileToDownLoadList((DownLoadFileInfo) downLoadFileInfo, -1);
                }
            }
        }

        // Posted to the fragment view, and skipped when the WebView has already been destroyed.
        @Override
        public void delegateRefreshEable(final Boolean isRefresh) {

            if (getView() != null) {
                getView().post(new Runnable() {
                    public void run() {
                        if (mWebView != null) {
                            if (isRefresh) {
                                mRefreshLayout.setEnableRefresh(true);
                            } else {
                                mRefreshLayout.setEnableRefresh(false);
                            }
                        }
                    }
                });
            }
        }

        // Undoes attachWebDialogToActivity. It first removes this fragment's back-press
        // registration, keyed by hashCode, then hides the dialog container and removes the
        // fragment.
        @Override
        public void delegateCloseWebDialog() {
            if (getView() != null) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (checkActivityValid() && getActivity() instanceof BackHandledDispatcher) {
                            ((BackHandledDispatcher) getActivity()).popBackPressedListener(hashCode());
                        }
                        WebViewFragment.removeWebDialog(WebViewFragment.this);
                    }
                });
            }
        }

        // Forwarded only when the event listener also implements IWebViewEventExtListener;
        // otherwise the page receives an empty string.
        @Override
        public String invokeFromWebPage(String moduleName, String methodName, String paramsStr, IApiModule.IJSCallback callback, Context context) {
            if (mWebViewEventListener != null && mWebViewEventListener instanceof IWebViewEventExtListener) {
                return ((IWebViewEventExtListener) mWebViewEventListener).invokeFromWebPage(moduleName, methodName, paramsStr, callback, context);
            }
            return "";
        }

        // Runs on the main thread because WebSettings belong to the WebView. When "setTextZoom" is
        // absent, optInt returns 0 and that value is applied.
        @Override
        public void setWebViewSettings(final JSONObject params) {
            YYTaskExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        WebSettings webSettings = mWebView.getSettings();
                        if (webSettings != null) {
                            webSettings.setTextZoom(params.optInt("setTextZoom"));
                        }
                    }
                }
            });
        }
    };
    /**
     * Handles data requests from the DataModule: page data forwarded to the event listener, the
     * restorable key/value cache, and the registry of page callbacks.
     */
    private DataModule.IDataCallback mActWebCallback = new DataModule.IDataCallback() {

        @Override
        public void onActWebData(String data) {

            if (mWebViewEventListener != null) {
                mWebViewEventListener.onActWebData(data);
            }
        }

        // An empty value deletes the key instead of storing it, so the page clears an entry by
        // writing an empty string.
        @Override
        public void updateWebCache(String key, String value) {

            MLog.info(TAG, "[updateWebCache].key=" + key + ",value=" + value);
            if (mWebCacheBundle == null) {
                mWebCacheBundle = new Bundle();
            }

            if (FP.empty(value)) {
                if (mWebCacheBundle.containsKey(key)) {
                    mWebCacheBundle.remove(key);
                }
            } else {
                mWebCacheBundle.putString(key, value);
            }
        }

        // Returns null when nothing is cached under the key. The picture-result key is removed as
        // it is read.
        @Override
        public String getWebCache(String key) {

            if (mWebCacheBundle != null && mWebCacheBundle.containsKey(key)) {
                String ret = mWebCacheBundle.getString(key);
                if (key.equals(CACHE_FOR_WEB)) {
                    mWebCacheBundle.remove(CACHE_FOR_WEB);
                }

                return ret;
            }

            return null;
        }

        // Both registration and removal run on the UI thread, the same thread on which onResume
        // reads the map. A null callback removes an existing id. A null callback for an unknown id
        // is stored as a null entry, which onResume skips.
        @Override
        public void registerCallBackEvent(final String eventId, final IApiModule.IJSCallback callback) {

            if (WebViewFragment.this.getActivity() != null) {
                WebViewFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (events == null) {
                            events = new HashMap<String, IApiModule.IJSCallback>();
                        }

                        // callback为空且已注册时注销事件，否则注册
                        if (callback == null && events.containsKey(eventId)) {
                            MLog.info(TAG, "[registerCallBackEvent].eventId=" + eventId + "  remove event");
                            events.remove(eventId);
                        } else {
                            MLog.info(TAG, "[registerCallBackEvent].eventId=" + eventId + "  add event");
                            events.put(eventId, callback);
                        }
                    }
                });
            }
        }

        // Builds method('<json>') with the JSON in single quotes, so the page function receives a
        // string it has to parse.
        @Override
        public void invokeJs(final String method, final JSONObject jsonParam) {

            if (getHandler() != null) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        loadJavaScript("javascript:" + method + "('" + jsonParam.toString() + "')");
                    }
                });
            }
        }

        @Override
        public String invokeFromWebPage(String moduleName, String methodName, String paramsStr, IApiModule.IJSCallback callback, Context context) {
            if (mWebViewEventListener != null && mWebViewEventListener instanceof IWebViewEventExtListener) {
                return ((IWebViewEventExtListener) mWebViewEventListener).invokeFromWebPage(moduleName, methodName, paramsStr, callback, context);
            }
            return "";
        }

    };
    /**
     * Handles ChannelModule requests: calling a named page function with a parsed JSON object, and
     * showing a confirm dialog.
     */
    private ChannelModule.IDataCallback mChannelCallback = new ChannelModule.IDataCallback() {

        @Override
        public void invokeJSCallback(final String fn, final JSONObject params) {
            MLog.info(TAG, "invokeJSCallback fn:" + fn + " params:" + params.toString());
            if (getHandler() != null) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike invokeJs, the argument is wrapped in JSON.parse, so the page
                        // function receives an object.
                        loadJavaScript("javascript:" + fn + "(JSON.parse('" + params.toString() + "'))");
                    }
                });
            }
        }

        // Reuses the alert dialog of uiDelegate with a fixed title and fixed button texts. Each
        // button is forwarded to the caller's callback when that callback is not null.
        @Override
        public void showDialog(final String message, final ChannelModule.IAlertDialogCallBack callBack) {
            if (uiDelegate != null && uiDelegate instanceof UIDelegateExtend) {
                ((UIDelegateExtend) uiDelegate).showAlertDialog("提示", message, "确定", "取消",
                        new ChannelModule.IAlertDialogCallBack() {
                            @Override
                            public void onPositiveButtonClicked() {
                                if (callBack != null) {
                                    callBack.onPositiveButtonClicked();
                                }
                            }

                            @Override
                            public void onMiddleButtonClicked() {
                                if (callBack != null) {
                                    callBack.onMiddleButtonClicked();
                                }
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                if (callBack != null) {
                                    callBack.onNegativeButtonClicked();
                                }
                            }
                        });
            }
        }

    };
    /**
     * Scheme prefixes of external apps. shouldOverrideUrlLoading opens these through an intent
     * instead of loading them in the WebView.
     */
    private static final String[] whiteList = {"taobao://", "alipayqr://", "alipays://", "wechat://", "weixin://",
            "mqq://", "mqqwpa://", "openApp.jdMobile://",};
    private DialogLinkManager mDialogLinkManager;

    /**
     * The overloads fill the same arguments, and each passes the URL through
     * HttpsParser.convertToHttps before storing it.
     */
    public static WebViewFragment newInstance(String url, boolean is_tran) {
        return newInstance(url, is_tran, false);
    }

    public static WebViewFragment newInstance(String url) {
        return newInstance(url, false);
    }

    public static WebViewFragment newInstance(String url,
                                              boolean is_tran,
                                              boolean is_invisible) {
        WebViewFragment f = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString(LOAD_URL, HttpsParser.convertToHttps(url));
        b.putBoolean(IS_TRAN, is_tran);
        b.putBoolean(IS_INVISIBLE, is_invisible);
        f.setArguments(b);
        return f;
    }

    /**
     * needShowLoading is set on the field, not in the arguments, so a fragment recreated by the
     * system falls back to the default of true.
     */
    public static WebViewFragment newInstance(String url,
                                              boolean is_tran,
                                              boolean is_invisible,
                                              boolean needShowLoading) {
        WebViewFragment f = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString(LOAD_URL, HttpsParser.convertToHttps(url));
        b.putBoolean(IS_TRAN, is_tran);
        b.putBoolean(IS_INVISIBLE, is_invisible);
        f.isNeedShowLoading = needShowLoading;
        f.setArguments(b);
        return f;
    }

    /**
     * The bundle is used as given. onCreateView still converts LOAD_URL with
     * HttpsParser.convertToHttps when it reads it.
     */
    public static WebViewFragment newInstance(Bundle bundle) {
        WebViewFragment f = new WebViewFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * 是否是需要校验的套圈页面
     */
    private boolean isGameFerruleWeb(final String url) {
        // Matches by substring, so query strings or longer paths after either fixed page address
        // still count.
        if (!TextUtils.isEmpty(url)
                && (url.contains(FERRULE_TEST_WEB_PAGE_ID) || url.contains(FERRULE_WEB_PAGE_ID))) {
            return true;
        }
        return false;
    }

    /**
     * Debounces the statistic. Each call disposes the pending timer, so several calls within one
     * second send one event carrying whatever label is current when the timer fires. For example,
     * a failed verification in loadUrl followed by onPageFinished sends once.
     */
    private void gameFerruleWebStatistic(final String url) {
        if (isGameFerruleWeb(url)) {
            RxUtils.dispose(mGameFerruleDisp);
            mGameFerruleDisp = Flowable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            MLog.info(TAG, "#gameFerruleWebStatistic url = %s, ferruleWebPageLabel = %s", url, ferruleWebPageLabel);
                            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51734", ferruleWebPageLabel);
                        }
                    }, RxUtils.errorConsumer(TAG));
        }
    }

    /**
     * Adds, once per activity, a container with a translucent black background and the id
     * dialog_webview_fragment, kept GONE until used. Work happens only while the container is
     * GONE, so calls made while the dialog is showing do nothing. A fragment found under
     * TAG_WEB_DIALOG is reused only when it is neither added nor being removed. When none is
     * found, a new one is created with feature mask 1 (JavaScript only, so caching is off) and a
     * transparent background. Pull-to-refresh is turned off in both cases.
     */
    public static void attachWebDialogToActivity(FragmentActivity act, String url) {
        MLog.info(TAG, "attachWebDialogToActivity url:%s act:%s");
        View fView = act.findViewById(R.id.dialog_webview_fragment);
        if (fView == null) {
            //验证是否已经添加了，因为不知道addContentView的时候是否直接使用了自己的对象，还是重新new的，保险起见，我需要重新改成new的，这样就能保证不会被重复添加
            fView = new LinearLayout(act);
            fView.setId(R.id.dialog_webview_fragment);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //将对话框布局添加到activity中，由于设置了外层fullscreen，所以对话框实质上是全屏的，
            //但是由于后续把对话框布局在这全屏布局中居中了，所以整个显示对话框的显示正常
            fView.setBackgroundColor(Color.parseColor("#80000000"));
            act.addContentView(fView, layoutParams);
            fView.setVisibility(View.GONE);
        }
        if (fView.getVisibility() == View.GONE) {
            fView.setVisibility(View.VISIBLE);
            FragmentManager fm = act.getSupportFragmentManager();
            Fragment fragmentWeb = fm.findFragmentByTag(TAG_WEB_DIALOG);
            WebViewFragment fragment = null;
            if (fragmentWeb != null) {
                if (!fragmentWeb.isAdded() && !fragmentWeb.isRemoving()) {
                    fragment = (WebViewFragment) fragmentWeb;
                    fragment.setEnablePullRefresh(false); // 默认下拉刷新不支持
                    fm.beginTransaction().replace(R.id.dialog_webview_fragment, fragment, TAG_WEB_DIALOG).commitAllowingStateLoss(); // 提交是异步的，这边会有界面显示出来
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt(WEBVIEW_FEATURE, 1);
                bundle.putBoolean(IS_TRAN, true);
                bundle.putString(LOAD_URL, url);
                fragment = WebViewFragment.newInstance(bundle);
                fragment.setEnablePullRefresh(false); // 默认下拉刷新不支持
                fm.beginTransaction().replace(R.id.dialog_webview_fragment, fragment, TAG_WEB_DIALOG).commitAllowingStateLoss(); // 提交是异步的，这边会有界面显示出来
            }
            if (act instanceof BackHandledDispatcher) {
                ((BackHandledDispatcher) act).pushBackPressedListener(fragment);
            }
        }
    }

    /**
     * Hides the container before removing the fragment, and removes it only while it is still
     * added. If the activity has no container, nothing happens.
     */
    public static void removeWebDialog(Fragment fragment) {
        if (fragment != null && fragment.getActivity() != null) {
            final FragmentActivity act = fragment.getActivity();
            View v = act.findViewById(R.id.dialog_webview_fragment);
            if (v != null) {
                v.setVisibility(View.GONE);
                if (fragment.isAdded()) {
                    act.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    // 处理发送视频资源缩略位图
    public static JSONObject handleVideoThumbnailToBase64(String videoPath) {
        // Makes a MICRO_KIND video thumbnail, encodes it as PNG and then as Base64 without line
        // breaks, and returns {"localFileName": path, "thumbnail": base64}. An empty path, a
        // missing thumbnail or any exception yields null. The bitmap is recycled on both the
        // success and failure paths.
        if (FP.empty(videoPath)) {
            MLog.warn("handleVideoThumbnailToBase64", "[ReturnBase64ImgToWeb].videoPath is null");
            return null;
        }

        Bitmap bitmap = null;
        JSONObject bitmapJsonObject = null;
        ByteArrayOutputStream baos = null;

        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
        try {
            if (bitmap == null) {
                return null;
            }
            bitmapJsonObject = new JSONObject();
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            String base64Img = Base64Utils.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            bitmapJsonObject.put("localFileName", videoPath);
            bitmapJsonObject.put("thumbnail", base64Img);

            baos.flush();
            baos.close();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

        } catch (Throwable t) {
            MLog.error("handleVideoThumbnailRetToWeb", "[handleVideoThumbnailRetToWeb].t=" + t + ",videoPath"
                    + videoPath);

            try {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (Throwable e) {
                MLog.error("handleVideoThumbnailRetToWeb", "[handleVideoThumbnailRetToWeb].e=", e);
            }

            return null;
        }

        bitmap = null;
        baos = null;

        return bitmapJsonObject;
    }

    // 处理发送图片缩略图
    public static JSONObject handleImgThumbnailToBase64(String imgPath) {
        // Builds a small thumbnail for one image file and returns it with its path as
        // {"thumbnail", "localFileName"}. An empty path returns null.
        if (FP.empty(imgPath)) {
            MLog.warn("handleImgThumbnailToBase64", "[ReturnBase64ImgToWeb].imgPath is null");
            return null;
        }

        JSONObject bitmapJsonObject = null;
        ByteArrayOutputStream baos = null;
        Bitmap bitmap = null;

        try {
            // 获取图片的属性信息
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(imgPath, options);
            // 设置缩放比例
            options.inJustDecodeBounds = false;

            MLog.info("handleImgThumbnailToBase64", "[ReturnBase64ImgToWeb].Img origin  w=" + options.outWidth + ",h="
                    + options.outHeight);

            // The sample size is the smaller of width/96 and height/96, with a minimum of 1, so
            // the shorter side lands near 96 pixels. For a 4000x3000 image that is min(41, 31) =
            // 31; for 150x80 it is min(1, 0) = 0, which is raised to 1.
            int beWidth = options.outWidth / 96;
            int beHeight = options.outHeight / 96;
            int be = beWidth < beHeight ? beWidth : beHeight;
            if (be <= 0) {
                be = 1;
            }
            options.inSampleSize = be;

            baos = new ByteArrayOutputStream();
            bitmap = BitmapFactory.decodeFile(imgPath, options);
            // The suffix check is case-sensitive. Only paths ending in "jpg" or "jpeg" are
            // re-encoded as JPEG; everything else becomes PNG.
            if (imgPath.endsWith("jpg") || imgPath.endsWith("jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }

            byte[] baosByte = baos.toByteArray();
            String base64Img = Base64Utils.encodeToString(baosByte, Base64.NO_WRAP);

            MLog.info("WebViewFragment", "-- handleImgThumbnailToBase64 baos = " + baosByte.length);
            MLog.info("handleImgThumbnailToBase64", "[ReturnBase64ImgToWeb].Img now w=" + options.outWidth + ",h="
                    + options.outHeight + ",inSampleSize=" + options.inSampleSize + ",base64Img.size="
                    + base64Img.length()
                    + ",base64Img=" + base64Img.substring(0, 50));
            bitmapJsonObject = new JSONObject();

            bitmapJsonObject.put("thumbnail", base64Img);
            bitmapJsonObject.put("localFileName", imgPath);

            baos.close();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            bitmap = null;
            baos = null;
        } catch (Throwable t) {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                MLog.error("handleThumbnailRetToWeb", "[handleThumbnailRetToWeb].IOException=", e);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            MLog.error("handleThumbnailRetToWeb", "[handleThumbnailRetToWeb].e=" + t + ",imgs=" + imgPath);
        }

        return bitmapJsonObject;
    }

    /**
     * The Dev and Test URI settings report "Preview"; every other setting reports "Online". The
     * value is used in the user agent.
     */
    public static String getEnvironment() {
        EnvUriSetting env = EnvUriSetting.getUriSetting();
        if (env == EnvUriSetting.Dev || env == EnvUriSetting.Test) {
            return "Preview";
        }
        return "Online";
    }

    /**
     * Triggers the refresh listener set in onCreateView, unless a refresh is already running.
     */
    public void refreshData() {

        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    public void setOnPageFinishListener(OnPageFinishListener l) {
        mOnPageFinishListener = l;
    }

    /**
     * Must be called before onCreateView to take effect there. After a restore, the saved
     * WEB_VIEW_PULL value wins.
     */
    public void setEnablePullRefresh(boolean enablePull) {
        mEnablePullRefresh = enablePull;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Stamps the start of the stay before anything else runs; doDestroy measures from this
        // point.
        h5TimeCost = System.currentTimeMillis();
        MLog.info(TAG, "wvdev, this = " + this + ", onCreate");
        super.onCreate(savedInstanceState);
        mIsUseLowMemoryFeature = Publess.of(WebviewFeatureConfig.class).getData().isUsedLowMemoryFeature == 1;
        MLog.info(TAG, "issUseLowMemoryFeature:" + mIsUseLowMemoryFeature);
        Bundle bundle = getArguments();
        // Without arguments, mBundle stays empty and the push helper is not created.
        if (bundle == null) {
            return;
        }

        mBundle = bundle;
        // Server pushes for the page are delivered as onReceivePush(<json>) calls. The helper is
        // released on pull-to-refresh and in doDestroy.
        mH5PushHelper = new H5PushHelper(new H5PushHelper.Callback() {
            @Override
            public void onH5ReceivePush(H5PushResult pushResult) {
                MLog.info(TAG, "onH5ReceivePush, pushResult: %s", pushResult);
                loadJavaScript(String.format("javascript:onReceivePush(%s)", pushResult.wrappedJson));
            }
        });
    }

    @BusEvent
    public void onReqRunJsFunction(IWebViewClient_reqRunJsFun_EventArgs e) {
        MLog.debug(TAG, "onReqRunJsFunction:%s", e);
        loadJavaScript(String.format("javascript:%s(%s)", e.getFunctionName(), e.getJsonParams()));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        /* add try catch cause of 'null' */
        View view = null;
        // If inflation fails, a bare layout is returned and none of the web fields are set. The
        // null checks on mWebView then keep the other callbacks inert.
        try {
            view = inflater.inflate(R.layout.mn_fragment_web, container, false);
        } catch (Throwable t) {
            view = new RelativeLayout(getActivity());
            MLog.error(TAG, "onCreateView inflate e=", t);
            return view;
        }

        mRootView = (ViewGroup) view.findViewById(R.id.ly_web_root);

        // Destroys a WebView left from an earlier view creation before the field is pointed at the
        // new one.
        if (mWebView != null) {
            mWebView.destroy();
        }

        dragView = view.findViewById(R.id.webview_drag);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.mn_fragment_web_refresh);
        mWebView = (WebView) view.findViewById(R.id.mn_web_view);
        mWebRrrorContainer = view.findViewById(R.id.container_web_error);
        mWebLoadingContainer = view.findViewById(R.id.container_web_loading);
        mReloadTv = view.findViewById(R.id.tv_reload);
        // Retry button: hides the error, shows loading and re-verifies the failed resources on a
        // copy of the set, because verifyRes removes entries while the set is iterated. The page
        // reloads with force only when every resource passes. After 500 ms the loading view hides,
        // and the error view returns if verification failed.
        mReloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webErrorShow(false);
                webLoadingShow(true);
                boolean isVerifyFailed = false;
                for (String url : new ArrayList<>(mVerifyResList)) {
                    if (!verifyRes(url)) {
                        isVerifyFailed = true;
                    }
                }
                if (!isVerifyFailed) {
                    setUrl(getCurrentUrl(), true);
                }
                RxUtils.dispose(mWebLoadingDisp);
                final boolean finalIsVerifyFailed = isVerifyFailed;
                mWebLoadingDisp = Flowable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                webLoadingShow(false);
                                if (finalIsVerifyFailed) {
                                    webErrorShow(true);
                                }
                            }
                        }, RxUtils.errorConsumer(TAG));
            }
        });

        // Remote debugging of page contents is considered only in debuggable builds, and then
        // follows the web setting chosen in Env.
        if (BasicConfig.getInstance().isDebuggable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                boolean isDebug = Env.instance().getWebSetting() == Env.WebSetting.Debug;
                MLog.info(TAG, "#web setting isDebug = %s", isDebug);
                WebView.setWebContentsDebuggingEnabled(isDebug);
            }
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Released before each refresh, so pushes registered by the old page stop.
                if (mH5PushHelper != null) {
                    mH5PushHelper.release();
                }
                // The offline path ends the spinner after 500 ms without touching the loaded page.
                if (!isNetworkAvailable()) {

                    if (!lastPageLoadSuccess) {
									/*
									 * onRefresh和onPageFinish在进入页面时均是触发
									 * 当上一次页面加载成功时,不网络诊断
									 * 上一次页面加载失败时,进行网络诊断
									 */
                        showNetworkErr();
                        WebViewUtilsKt.networkDiagnosisOnWebViewError(mCurrentUrl);
                    }
                    mRefreshLayout.finishRefresh(500);
                } else {
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG, "[onRefresh], WebViewClient onRefresh url = " + mCurrentUrl);
                    }
                    String url = "";
                    if (mWebView != null) {
                        // reload之前先重置下载监听
                        mWebView.setDownloadListener(null);
                        url = mWebView.getUrl();
                    }

                    // Reloads in place when the WebView still shows the current URL. Otherwise,
                    // such as when the WebView shows a different URL or none, it forces a fresh
                    // load of mCurrentUrl.
                    if (!FP.empty(url) && url.equals(getCurrentUrl())) {
                        mWebView.reload();
                    } else {
                        setUrl(getCurrentUrl(), true);
                    }
                }
            }
        });
        if (!mEnablePullRefresh) {
            mRefreshLayout.setEnableRefresh(false);
        }

        // Transparent mode clears the background colour and, when the WebView has a background
        // drawable, sets that drawable's alpha to 0.
        if (mBundle.getBoolean(IS_TRAN)) {
            mWebView.setBackgroundColor(0); // webview的背影
            if (mWebView.getBackground() == null) {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "wvui getBackground=null");
                }
            } else {
                mWebView.getBackground().setAlpha(0); //修改透明背景的透明度(取值范围 0～255)

            }

        }

        // Only logs available memory. Any failure reading it is caught, so it cannot stop view
        // creation.
        try {
            ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            MLog.info(TAG, "oncreateview the current memory left:" + mi.availMem);
        } catch (Throwable t) {
            MLog.error(TAG, "webviewfragment setWebContentsDebuggingEnabled is error, error message is:", t);
        }
        // From here until onDestroyView, getWebView returns the WebView.
        mIsWebViewAvailable = true;

        progressView = view.findViewById(R.id.progress); // 开始Activity的progress要容易找到
        String url = mBundle.getString(LOAD_URL);
        url = HttpsParser.convertToHttps(url);
        MLog.info(TAG, "wvdev, this = " + this + ", oncreateview ,url = " + url);
        if (!StringUtils.isEmpty(url) && url.contains(ParamContextKey)) {
            //单页双页充值中心context
            mParamContext = WebViewUtils.getUrlParam(ParamContextKey, url);
        }

        // The context is registered with the live plugin proxy even when it is empty, and
        // doDestroy unregisters the same value.
        if (CoreFactory.getCore(ILivePluginProxy.class) != null) {
            CoreFactory.getCore(ILivePluginProxy.class).operatorByCmd("cmdRegisterRechargeContext", mParamContext);
        }

        // Must come before doWebViewSetting, so applyWebViewFeature sees the argument's mask.
        if (mBundle.containsKey(WEBVIEW_FEATURE)) {
            mWebViewFeature.setFeatureValue(mBundle.getInt(WEBVIEW_FEATURE));
        }
        // Order matters here. initBridgeClient creates the client that doWebViewSetting installs,
        // and setExtraUAFromUrl runs after doWebViewSetting so the custom part ends up after the
        // app's user-agent parts. Any exception is logged, and the view is still returned.
        try {
            initBridgeClient(url);
            doWebViewSetting();
            doWebClientFilter(url);
            setExtraUAFromUrl(url);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        if (mBundle.getBoolean(IS_INVISIBLE)) {
            view.setVisibility(View.INVISIBLE);
        }

        mContainer = view;

        setH5UrlView(view, url);
        return view;
    }

    /**
     * 从地址中获取自定义UA
     */
    private void setExtraUAFromUrl(String url) {
        // The decoded value of selfDefUA is appended with no separator, so ?selfDefUA=%20Extra%2F1
        // adds " Extra/1" to the end of the user agent.
        if (StringUtils.isEmptyString(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        if (uri != null) {
            String ua = uri.getQueryParameter(WEB_URL_UA);
            if (!TextUtils.isEmpty(ua)) {
                String newUA = mWebView.getSettings().getUserAgentString() + ua;
                mWebView.getSettings().setUserAgentString(newUA);
            }
        }
    }

    /**
     * Download requests are handed to an external viewer. onPageFinished calls this after each
     * page when downloads are allowed, and pull-to-refresh clears the listener before a reload.
     */
    public void setWebViewDownLoadListener() {
        if (mWebView != null) {
            mWebView.setDownloadListener(new WebViewDownLoadListener());
        }
    }

    /**
     * When both exist, the event listener's animation replaces the appearance callback's. With no
     * appearance callback, null is returned even if a listener is set.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (mAppearanceCallback == null) {
            return null;
        }

        Animation animation = mAppearanceCallback.createAnim(transit, enter, nextAnim);
        if (mWebViewEventListener != null) {
            animation = mWebViewEventListener.createAnim(transit, enter, nextAnim);
        }

        return animation;
    }

    public IWebViewEventListener getWebViewEventLister() {
        return mWebViewEventListener;
    }

    public void setWebViewEventLister(IWebViewEventListener mWebViewEventLister) {
        this.mWebViewEventListener = mWebViewEventLister;
    }

    /**
     * Stored so that an interface built later receives it, and also forwarded at once to an
     * existing interface.
     */
    public void setJsViewEventLister(IJsEventListener listener) {

        mIJsEventListener = listener;

        if (yyjsInterfaceV2 != null) {
            yyjsInterfaceV2.setJsViewEventLister(listener);
        }
    }

    /**
     * Restore path: when a saved URL exists, the client, settings and web cache are rebuilt from
     * saved state, and mCurrentUrl is set so the following onResume loads the saved page rather
     * than the argument URL. Afterwards the appearance callback and listener are told the view
     * exists, and audio results are subscribed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (isNeedShowLoading) {
            showLoading();
        }

        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString(CURRENT_URL, ""))) {
            isActReCreate = true;
            mWebCacheBundle = savedInstanceState.getBundle(WEB_CACHE_KEY);

            String url = savedInstanceState.getString(CURRENT_URL);
            mCurrentUrl = HttpsParser.convertToHttps(url);
            MLog.info(TAG, "wvdev, onActivityCreated this:%s ,url:%s mCurrentUrl:%s activity:%s",
                    this, url, mCurrentUrl, getActivity());
            initBridgeClient(url);
            doWebViewSetting();
            mEnablePullRefresh = savedInstanceState.getBoolean(WEB_VIEW_PULL, true);
            if (!mEnablePullRefresh) {
                mRefreshLayout.setEnableRefresh(false);
            }
        }
        if (mAppearanceCallback != null) {
            mAppearanceCallback.onViewCreated(getView());
        }

        if (mWebViewEventListener != null) {
            mWebViewEventListener.onViewCreated(getView());
        }

        bindAudioEvent();
    }

    /**
     * Saves the URL, the pull-refresh flag and the page cache, which onActivityCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(CURRENT_URL, mCurrentUrl);
        outState.putBoolean(WEB_VIEW_PULL, mEnablePullRefresh);
        if (mWebCacheBundle != null) {
            outState.putBundle(WEB_CACHE_KEY, mWebCacheBundle);
        }
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "wvdev, onSaveInstanceState = " + mCurrentUrl + ", this = " + this);
        }
    }

    /**
     * 空页加载回调
     */
    @Override
    public View.OnClickListener getLoadListener() {
        // Retry from the base class's empty view forces a reload of the current URL.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                setUrl(getCurrentUrl(), true); // 重试url
            }
        };
    }

    /**
     * doDestroy runs before super.onDestroy, while the fields are still valid.
     */
    @Override
    public void onDestroy() {
        MLog.info("wvdbg", "WebViewFragment onDestroy start");
        doDestroy();
        super.onDestroy();
        MLog.info("wvdbg", "WebViewFragment onDestroy end");
    }

    /**
     * Also called from onRenderProcessGone, so every step is null-checked and each released field
     * is nulled, letting a second call pass quietly. It posts the page-close event, sends the
     * stay-time statistic, ends the page tracking started in shouldOverrideUrlLoading and releases
     * the bridge objects. Finally it detaches and destroys the WebView.
     */
    private void doDestroy() {
        RxBus.getDefault().post(new IWebView_Page_Close_EventArgs());
        RxUtils.dispose(mGameFerruleDisp);
        mGameFerruleDisp = null;
        RxUtils.dispose(mWebLoadingDisp);
        mWebLoadingDisp = null;
        Map<String, String> map = new HashMap<>();
        double costTime = System.currentTimeMillis() - h5TimeCost;
        map.put("key1", df.format(costTime / 1000));
        map.put("key2", h5LoadUrl);
        map.put("key3", "1");
        long userId = LoginUtil.getUid();
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(userId, "52002", "0026", map);

        if (isOpenCherishWebPage) {
            isOpenCherishWebPage = false;
            trackforSatellite(cherishWebPageUrl, false);
            cherishWebPageUrl = "";
        }
        if (isOpenNobleWebPage) {
            isOpenNobleWebPage = false;
            trackforSatellite(nobleWebPageUrl, false);
            nobleWebPageUrl = "";
        }

        if (mDisposable != null) {
            mDisposable.dispose();
        }

        if (null != mH5PushHelper) {
            mH5PushHelper.release();
        }

        mH5PushHelper = null;

        if (yyjsInterfaceV2 != null) {
            yyjsInterfaceV2.setJsViewEventLister(null);
            yyjsInterfaceV2.release();
        }

        yyjsInterfaceV2 = null;
        mIJsEventListener = null;
        releaseTempApiModule();
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(null);
        }
        if (mApiChannel != null) {
            mApiChannel.unregsiternotification();
            mApiChannel.release(); // 回收WebFragment会内存泄漏
            mApiChannel = null;
        }

        if (mCusWebViewClient != null) {
            mCusWebViewClient.destory();
            mCusWebViewClient = null;
        }

        if (mContainer != null && mContainer.getParent() != null && mContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }

        // The JavaScript interface and download listener are removed, and the WebView is detached,
        // stopped, has JavaScript disabled and is cleared before destroy is called.
        if (mWebView != null) {
            WVJSBridgeClient.removeJavascriptInterface(mWebView, JSOPERATION_YYCLIENT);
            mWebView.setDownloadListener(null);

            ViewGroup webParent = (ViewGroup) mWebView.getParent();
            if (webParent != null) {
                webParent.removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        mWebViewEventListener = null;
        mAppearanceCallback = null;
        if (mBridgeChromeClient != null) {
            mBridgeChromeClient.setAppearanceCallack(null);
            mBridgeChromeClient = null;
        }
        mOnPageFinishListener = null;
        events = null;
        /** 如果mClient中缓存了context对象，则uriProvider.unregisterUriProcessor(mClient);会导致内存泄漏*/
        mClient = null;
        dragView = null;
        if (mHandler != null) {
            mHandler.removeCallbacks(hideProgressTask);
            mHandler.removeCallbacksAndMessages(null);
        }
        if (CoreFactory.getCore(ILivePluginProxy.class) != null) {
            CoreFactory.getCore(ILivePluginProxy.class).operatorByCmd("cmdUnRegisterRechargeContext", mParamContext);
        }
    }

    /**
     * On each resume, this fires the page's resume callback if one is registered and resumes the
     * WebView. It then loads the URL through setUrl without force, so a page already shown is not
     * reloaded. Finally it sends onViewDidAppearEvent to the page and turns shaking on when the
     * home core reports isNowUpstairs.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onResume() {
        super.onResume();
        if (mWebView == null) {
            //已经destroy过了
            return;
        }
        if (!FP.empty(events)) {
            if (events.containsKey(EVENT_WEBVIEW_ONRESUME)) {
                IApiModule.IJSCallback callback = events.get(EVENT_WEBVIEW_ONRESUME);
                if (callback != null) {
                    MLog.info(TAG, "[invokeCallback].eventId=" + EVENT_WEBVIEW_ONRESUME);
                    callback.invokeCallback(String.format(Locale.getDefault(), RESULT_CALLBACK_EVENT, Integer.valueOf(EVENT_WEBVIEW_ONRESUME)));
                }
            }
        }

        MLog.info(TAG, "WebViewFragment onResume");
        mWebView.onResume();
        String url;
        // Fallback chain for the URL: the current URL, then the LOAD_URL argument, then the
        // router-filled url field.
        if (getCurrentUrl() != null) {
            url = getCurrentUrl();
        } else {
            url = mBundle.getString(LOAD_URL);
        }
        if (url == null) {
            url = this.url;
        }
        if (mBundle.getBoolean(LOAD_SHARPGIRLS)) {
            if (0 == mBundle.getInt(LOAD_POSITION)) {
                setUrl(url, false);
            }
        } else {
            MLog.info(TAG, "WebViewFragment setUrl");
            setUrl(url, false);
        }

        try {
            JSONObject eventObj = new JSONObject();
            eventObj.put("type", "onViewDidAppearEvent");
            String invokeStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", eventObj);
            MLog.info(TAG, "onViewDidAppearEvent invokeStr:" + invokeStr);
            mWebView.loadUrl(invokeStr);
        } catch (Exception e) {
            MLog.error(TAG, "onViewDidAppearEvent error=" + e.getMessage());
        }

        if (CoreFactory.getCore(IShakeCore.class) != null && CoreFactory.getCore(IHomeCore.class).isNowUpstairs()) {
            CoreFactory.getCore(IShakeCore.class).turnShakeOn();
        }

    }

    /**
     * Pauses the WebView and turns shaking off, but only in "oneTime" mode. It also stops an
     * ongoing audio recording and posts its file for translation, which bindAudioEvent sends to
     * the page.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onPause() {
        super.onPause();

        if (mWebView == null) {
            // 避免destroy过还去再去调用webview的其它方法
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "WebViewFragment onPause");
            }
            mWebView.onPause();
        }
        if (CoreFactory.getCore(IShakeCore.class) != null && CoreFactory.getCore(IShakeCore.class).isTurnShakeOn() && "oneTime".equals(CoreFactory.getCore(IShakeCore.class).getShakeMode())) {
            CoreFactory.getCore(IShakeCore.class).turnShakeOff();
        }
        if (AudioJS.isRecording) {
            AudioRecoder audioRecoder = AudioRecoder.getInstanse();
            String filePath = audioRecoder.getFilePath();
            audioRecoder.stopRecord();
            translateAudioFile(filePath);
            AudioJS.isRecording = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MLog.debug(TAG, "onStop");
    }

    /**
     * The code is set to 1 on the event; bindAudioEvent reads only the file path.
     */
    private void translateAudioFile(String file) {
        AudioJS.TranslateAudioEvent event = new AudioJS.TranslateAudioEvent();
        event.filePath = file;
        event.code = 1;
        RxBus.getDefault().post(event);
    }

    /**
     * Releases the JavaScript interface and marks the WebView unavailable before the view goes.
     * The WebView itself is kept until onDestroy.
     */
    @Override
    public void onDestroyView() {

        releaseYYJSInterface();
        mIsWebViewAvailable = false;

        if (checkActivityValid() && getActivity() instanceof BackHandledDispatcher) {
            ((BackHandledDispatcher) getActivity()).popBackPressedListener(hashCode());
        }
        super.onDestroyView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mContainer != null && mContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }

    }

    private void reLoadUrl() {
        MLog.info(TAG, "wvdev, reload, url = " + mCurrentUrl);
        if (mWebView == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mWebView.reload();
    }

    /**
     * Dispatches by request code. 7100 reloads and 7200 calls the page's reshPart, and both
     * return. 2001 goes to the stored file-chooser message, 1010 uploads the picked images and
     * posts the resulting URLs, and 1011 posts the picked paths. Codes 6101 to 6899 go to
     * handlePictureTaker and return. Every other code, including 2001, 1010 and 1011, falls
     * through to handleWebActResult, which acts only on 2010, 2011, 3010 and 3011.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 7100) {
            reLoadUrl();// onactivityresult在onresume前执行，所以在这里来更新，防止会被setUrl覆盖了
            return;
        }

        if (requestCode == 7200) {
            if (null != mWebView) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) { // 4.3版本及以下
                    mWebView.loadUrl("javascript:reshPart()");
                } else {
                    try {
                        // 4.4之后支持,为了不支持的版本不crash
                        mWebView.evaluateJavascript("javascript:reshPart()", null);
                    } catch (Exception e) {
                        MLog.error(TAG, e);
                        MLog.info(TAG, "onActivityResult switch to call loadUrl");
                        mWebView.loadUrl("javascript:reshPart()");
                    }
                }
            }
            return;
        }

        if (requestCode == 2001) {
            //文件选择结果
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            MLog.info(TAG, "onActivityResult requestCode = " + requestCode + ", result = " + result);
            if (mAppearanceCallback != null && mAppearanceCallback.getUploadMessage() != null) {
                mAppearanceCallback.getUploadMessage().onActivityResult(requestCode, resultCode, data);
            }
        }

        if (requestCode == 1010) {
            // A missing intent or a missing path array still posts the upload-end event, with an
            // empty list.
            if (data == null || data.getStringArrayExtra("portrait_clip_key") == null) {
                RxBus.getDefault().post(new IWebViewClient_onUploadEnd_EventArgs(new ArrayList<String>()));
                return;
            }
            String[] urisImg = data.getStringArrayExtra("portrait_clip_key");
            new UploadPic2Bs2Manager(new OnUploadPicToBs2Callback() {
                @Override
                public void onUploadEnd(List<String> picUrls) {
                    MLog.info(TAG, "onActivityResult onUploadEnd:" + picUrls);
                    RxBus.getDefault().post(new IWebViewClient_onUploadEnd_EventArgs(picUrls));
                }
            }).uploadPic(Arrays.asList(urisImg));
        }

        if (requestCode == 1011) {
            //图片选择结果
            if (data == null || data.getStringArrayExtra("portrait_clip_key") == null) {
                RxBus.getDefault().post(new IWebViewClient_onOnePieceSelectPhotoResult_EventArgs(new ArrayList<String>()));
                return;
            }
            String[] urisImg = data.getStringArrayExtra("portrait_clip_key");
            RxBus.getDefault().post(new IWebViewClient_onOnePieceSelectPhotoResult_EventArgs(Arrays.asList(urisImg)));
        }

        // 拍照/相册选取图片的结果
        if (requestCode > 6100 && requestCode < 6900) {
            handlePictureTaker(requestCode, resultCode, data);
            return;
        }

        handleWebActResult(requestCode, resultCode, data);
    }

    /**
     * Converts recorded audio to Base64 and sends it to the page. The file check and encoding run
     * on an IO thread; the page call runs on the main thread. A missing path or file maps to code
     * 1; otherwise code 0 carries the Base64 content and the file length. The subscription is kept
     * in mDisposable, which onDestroyView and doDestroy dispose.
     */
    private void bindAudioEvent() {

        mDisposable = RxBus.getDefault().register(AudioJS.TranslateAudioEvent.class)
                .map(new Function<AudioJS.TranslateAudioEvent, AudioJS.TranslateAudioEventResult>() {
                    @Override
                    public AudioJS.TranslateAudioEventResult apply(AudioJS.TranslateAudioEvent t) throws Exception {
                        if (TextUtils.isEmpty(t.filePath)) {
                            AudioJS.TranslateAudioEventResult result = new AudioJS.TranslateAudioEventResult();
                            result.code = 1;
                            result.errorMsg = "文件找不到";
                            return result;
                        }
                        File f = new File(t.filePath);
                        if (!f.exists()) {
                            AudioJS.TranslateAudioEventResult result = new AudioJS.TranslateAudioEventResult();
                            result.code = 1;
                            result.errorMsg = "文件找不到";
                            return result;
                        }
                        AudioJS.TranslateAudioEventResult result = new AudioJS.TranslateAudioEventResult();
                        result.code = 0;
                        result.content = encodeBase64File(f);
                        result.len = f.length();
                        return result;

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AudioJS.TranslateAudioEventResult>() {
                    @Override
                    public void accept(AudioJS.TranslateAudioEventResult value) throws Exception {
                        String arg = null;
                        if (value.code == 0) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", 0);
                            jsonObject.put("len", value.len);
                            jsonObject.put("speech", value.content);
                            arg = jsonObject.toString();
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", value.code);
                            jsonObject.put("errorDesc", value.content);
                            arg = jsonObject.toString();

                        }
                        MLog.info("AudioJs", arg);
                        loadJavaScript(String.format("javascript:speechRecordAudio(%s)", arg));
                    }
                }, RxUtils.errorConsumer(TAG, "AudioJs"));

    }

    /**
     * Maps picture results to a type. 6101 and 6103 read a path array (types 1 and 3), 6102 reads
     * a single path (type 2), and other codes in range give an empty list with type 0. A cancel or
     * missing data tells the page type 0, code 2 and empty data at once.
     */
    private void handlePictureTaker(int requestCode, int resultCode, Intent data) {
        if (mWebView == null) {
            return;
        }

        if (resultCode != Activity.RESULT_CANCELED && data != null) {
            String[] uris;
            int type;
            switch (requestCode) {
                case 6101:
                    uris = data.getStringArrayExtra("portrait_clip_key");
                    type = 1;
                    break;
                case 6102:
                    uris = new String[]{data.getStringExtra("portrait_clip_key")};
                    type = 2;
                    break;
                case 6103:
                    uris = data.getStringArrayExtra("portrait_clip_key");
                    type = 3;
                    break;
                default:
                    uris = new String[0];
                    type = 0;
                    break;
            }
            MLog.info(TAG, "handlePictureTaker uris = " + Arrays.toString(uris));
            handleImgToBase64(uris, type);
        } else {
            String invokeStr = String.format(RESULT_TO_WEB_STRING,
                    0,
                    2, "", "[]");

            MLog.info(TAG, "handlePictureTaker cancel");
            mWebView.loadUrl(invokeStr);
        }
    }

    /**
     * Encoding runs on the computation scheduler, and the page call is posted back to the main
     * handler. Empty input reports code 2 with "[]"; otherwise the result is code 1 with the JSON
     * from handleImageToBase64JsonStr.
     */
    private void handleImgToBase64(final String[] uris, final int type) {
        MLog.info(TAG, "handleImgToBase64 uris = " + Arrays.toString(uris) + ", type = " + type);
        YYSchedulers.computation.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                int code;
                String param;

                if (FP.empty(uris)) {
                    param = "[]";
                    code = 2;
                } else {
                    param = WebViewUtils.handleImageToBase64JsonStr(uris);
                    code = 1;
                }


                // After a recreation, the URIs are also cached so the page can fetch them through
                // getWebCache.
                if (isActReCreate) {
                    setClientCacheForWeb(uris, type);
                }

                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView != null) {
                                String invokeStr = String.format(RESULT_TO_WEB_STRING,
                                        type, code, "", param);
                                MLog.info(TAG, "handleImgToBase64 len = " + invokeStr.getBytes().length);
                                mWebView.loadUrl(invokeStr);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 给web页面 缓存上次的 uri
     * 这个用来防止在拍照界面面，被系统GC内存
     */
    private void setClientCacheForWeb(final String[] uris, final int type) {
        // Clearing the flag first limits caching to the first result after a recreation. The
        // stored value looks like {"type":2,"uris":[{"uri":"/a.jpg"}]} under CACHE_FOR_WEB; empty
        // input stores nothing.
        isActReCreate = false;

        if (mWebCacheBundle == null) {
            mWebCacheBundle = new Bundle();
        }

        try {
            if (!FP.empty(uris)) {
                JSONObject jsonAll = new JSONObject();
                jsonAll.put("type", type);
                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < uris.length; i++) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("uri", uris[i]);
                    jsonArray.put(jsonObj);
                }
                jsonAll.put("uris", jsonArray);
                mWebCacheBundle.putString(CACHE_FOR_WEB, jsonAll.toString());
            }
        } catch (Throwable t) {
            MLog.error(TAG, "[SetClientCache].t=" + t);
        }
    }

    /**
     * Handles only successful results that carry data. Request codes 2010 and 2011 carry path
     * arrays (types 3 and 2); 3010 and 3011 carry a single path (types 4 and 5). Thumbnails are
     * built on the computation scheduler and passed through RESULT_TO_WEB as a parsed JSON array.
     * Nothing reaches the page for other codes, or when no thumbnail could be made.
     */
    private void handleWebActResult(final int requestCode, int resultCode, final Intent data) {
        if (data == null || resultCode != Activity.RESULT_OK) {
            // 取消选取
            return;
        }

        YYSchedulers.computation.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                String param = null;
                int type = 0;
                switch (requestCode) {
                    case 2010:
                        String[] albumsImg = data.getStringArrayExtra("portrait_clip_key");
                        param = handleThumbnailRetToWeb(albumsImg);
                        type = 3;

                        if (isActReCreate) {
                            setClientCacheForWeb(albumsImg, type);
                        }
                        break;
                    case 2011:
                        String[] cropurl = data.getStringArrayExtra("portrait_clip_key");
                        param = handleThumbnailRetToWeb(cropurl);
                        type = 2;

                        if (isActReCreate) {
                            setClientCacheForWeb(cropurl, type);
                        }
                        break;
                    case 3010:
                        String[] imgUrls = new String[1];
                        imgUrls[0] = data.getStringExtra("portrait_clip_key");
                        param = handleThumbnailRetToWeb(imgUrls);
                        type = 4;

                        if (isActReCreate) {
                            setClientCacheForWeb(imgUrls, type);
                        }
                        break;
                    case 3011:
                        String[] cameraImgUrls = new String[1];
                        cameraImgUrls[0] = data.getStringExtra("portrait_clip_key");
                        param = handleThumbnailRetToWeb(cameraImgUrls);
                        type = 5;

                        if (isActReCreate) {
                            setClientCacheForWeb(cameraImgUrls, type);
                        }
                        break;
                    default:
                        break;
                }

                if (mHandler != null) {
                    final String paramStr = param;
                    final int mType = type;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!FP.empty(paramStr) && mWebView != null && mType != 0) {
                                String invokeStr = String.format(RESULT_TO_WEB, mType, paramStr);
                                MLog.info(TAG, "-- handleWebActResult type=" + mType + ",len=" + invokeStr.length());
                                mWebView.loadUrl(invokeStr);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Wraps the single video thumbnail object in a one-element JSON array. Returns null for an
     * empty path or a failed thumbnail.
     */
    private String handleVideoThumbnailRetToWeb(String videoPath) {
        String param = null;
        if (FP.empty(videoPath)) {
            return param;
        }

        JSONObject jsonObject = handleVideoThumbnailToBase64(videoPath);
        if (jsonObject != null) {
            JSONArray bitmapJsonArray = new JSONArray();
            bitmapJsonArray.put(jsonObject);
            param = bitmapJsonArray.toString();

            MLog.info("handleVideoThumbnailRetToWeb", "[ReturnBase64ImgToWeb].imgSizes="
                    + bitmapJsonArray.length());
        }

        return param;
    }

    /**
     * Images that fail to encode are skipped, so three paths with one failure give an array of two
     * objects. Null is returned when the input is empty or nothing was encoded.
     */
    private String handleThumbnailRetToWeb(String[] clipPaths) {
        String param = null;

        if (clipPaths != null && clipPaths.length > 0) {
            JSONArray bitmapJsonArray = new JSONArray();

            for (int i = 0; i < clipPaths.length; i++) {
                JSONObject jsonObject = handleImgThumbnailToBase64(clipPaths[i]);
                if (jsonObject != null) {
                    bitmapJsonArray.put(jsonObject);
                }
            }

            if (bitmapJsonArray.length() > 0) {
                param = bitmapJsonArray.toString();

                MLog.info("handleThumbnailRetToWeb", "[ReturnBase64ImgToWeb].imgSizes="
                        + bitmapJsonArray.length());
            }
        }

        return param;
    }

    /**
     * Tells the page about a login in two ways: first onepieceLoginCallback with 1 through
     * loadJavaScript, then an onBridgeEvent LoginEvent carrying the uid through loadUrl.
     */
    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        long userId = busEventArgs.getUid();
        if (mWebView != null) {
            try {
                JSONObject eventObj = new JSONObject();
                eventObj.put("type", "LoginEvent");
                eventObj.put("isSuccess", true);
                eventObj.put("uid", userId);
                String invokeStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", eventObj);
                String onepieceLoginJsCallback = String.format(INVOKE_WEB_METHOD, "onepieceLoginCallback", 1);
                loadJavaScript(onepieceLoginJsCallback);
                mWebView.loadUrl(invokeStr);
            } catch (Exception e) {
                MLog.error(TAG, "wvui error=" + e.getMessage());
            }
        }
    }

    /**
     * Notifies the page of a screenshot as an onBridgeEvent of type TakeScreenShotEvent, only
     * while the WebView exists.
     */
    @BusEvent
    public void onTakeScreenShot(TakeScreenShotEventArgs args) {
        MLog.info(TAG, "onTakeScreenShot");
        if (mWebView != null) {
            try {
                JSONObject eventObj = new JSONObject();
                eventObj.put("type", "TakeScreenShotEvent");
                String invokeStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", eventObj);
                loadJavaScript(invokeStr);
            } catch (Exception e) {
                MLog.error(TAG, "error=" + e.getMessage());
            }
        }
    }

    /**
     * Only a page whose own recharge context matches the event's context is notified. A page
     * without a context never receives the event.
     */
    @BusEvent
    public void onRechargeEvent(RechargeEvent event) {
        if (event == null) {
            return;
        }
        long userId = event.getmUid();
        boolean result = event.ismResult();
        if (mWebView != null && !StringUtils.isEmpty(mParamContext) && event.getContext().equals(mParamContext)) {
            try {
                MLog.info(TAG, "mParamContext = %s,eventContext=%s", mParamContext, event.getContext());
                JSONObject eventObj = new JSONObject();
                eventObj.put("type", "RechargeEvent");
                eventObj.put("uid", userId);
                eventObj.put("isSuccess", result);
                String invokeStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", eventObj);
                mWebView.loadUrl(invokeStr);
            } catch (Throwable e) {
                MLog.error(TAG, "onRechargeEvent error = ", e);
            }
        }
    }

    /**
     * Mirrors onLoginSucceed, with 0 for onepieceLoginCallback and a LogoutEvent that carries no
     * uid.
     */
    @BusEvent
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        if (mWebView != null) {
            try {
                JSONObject eventObj = new JSONObject();
                eventObj.put("type", "LogoutEvent");
                String invokeStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", eventObj);
                String onepieceLoginJsCallback = String.format(INVOKE_WEB_METHOD, "onepieceLoginCallback", 0);
                loadJavaScript(onepieceLoginJsCallback);
                mWebView.loadUrl(invokeStr);
            } catch (Throwable e) {
                MLog.error(TAG, "onLogout wvui error=", e);
            }
        }
    }

    public void setUrl(String url) {
        setUrl(url, false);
    }

    /**
     * A forced call, or a WebView that shows no URL yet, always loads. Otherwise the URL loads
     * only when it differs from mCurrentUrl. For example, onResume with the same page already
     * shown does nothing, while the retry paths pass force to reload it.
     */
    public void setUrl(String url, boolean force) {
        if (mWebView == null) {
            return;
        }
        if (FP.empty(url)) {
            MLog.error(TAG, "wvdev, setUrl, url is nulll");
            return;
        }
        url = HttpsParser.convertToHttps(url);
        if (force || FP.empty(mWebView.getUrl())) {
            loadUrl(url);
            return;
        } else if (url.equals(mCurrentUrl)) {
            return;
        } else {
            loadUrl(url);
            return;
        }

    }

    /**
     * Before loading, records the URL, re-reads the cache and verify switches, and resets the
     * label. The failed-resource set, taken from the shared map when this URL has an entry there,
     * is re-verified, and any remaining failure shows the error view instead of loading. With
     * verification on and the service reporting that its verify request failed, pages matched by
     * isGameFerruleWeb are blocked with label "0004". Network images stay blocked until
     * onPageFinished lifts the block.
     */
    private void loadUrl(String url) {
        MLog.info(TAG, "wvdev, loadUrl, url = " + url);
        if (mWebView == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mCurrentUrl = url;
        mWebCacheOpen = CommonPref.instance().getBoolean("WebCacheOpen", true);
        mVerifySwitchOpen = CommonPref.instance().getBoolean("VerifySwitchOpen", true);
        ferruleWebPageLabel = "0001";
        if (mVerifyResMap != null && mVerifyResMap.get(url) != null) {
            mVerifyResList = mVerifyResMap.get(url);
        }

        if (mVerifyResList != null) {
            boolean isVerifyFailed = false;
            for (String mUrl : new ArrayList<>(mVerifyResList)) {
                if (!verifyRes(mUrl)) {
                    isVerifyFailed = true;
                }
            }
            if (isVerifyFailed) {
                gameFerruleWebStatistic(getCurrentUrl());
                webErrorShow(true);
                return;
            }
        }

        if (mNeedVerifyMap != null){
            if (mNeedVerifyMap.containsKey(getCurrentUrl())){
                Boolean isNeedVerify = mNeedVerifyMap.get(getCurrentUrl());
                MLog.info(TAG, "#loadUrl url = %s, isNeedVerify : %s", getCurrentUrl(), isNeedVerify);
                if (isNeedVerify != null && isNeedVerify){
                }
            }
        }
        boolean isSuccess = Axis.Companion.getService(IWebfemmsService.class).isReqVertifySuccess();
        if (mVerifySwitchOpen && !isSuccess){
            if (isGameFerruleWeb(url)){
                MLog.info(TAG, "#loadUrl req vertify fail url : %s", url);
                ferruleWebPageLabel = "0004";
                gameFerruleWebStatistic(getCurrentUrl());
                webErrorShow(true);
                return;
            }
        }

        mWebView.getSettings().setBlockNetworkImage(true);
        mWebView.loadUrl(url);
        mRecvError = false;
    }

    /**
     * May be called before or after the chrome client exists. If it is called before,
     * doWebViewSetting installs this callback instead of creating a SimpleAppearanceCallback.
     */
    public void setAppearanceCallback(AbsAppearanceCallback appearanceCallback) {
        mAppearanceCallback = appearanceCallback;
        if (mBridgeChromeClient == null) {
            return;
        }
        mBridgeChromeClient.setAppearanceCallack(mAppearanceCallback);
    }

    /**
     * Read only by doWebViewSetting, so it must be set before onCreateView.
     */
    public void setWebViewSupportZoom(boolean isSupport) {
        MLog.info(TAG, "isSupport:%s", isSupport);
        isSupportZoom = isSupport;
    }

    /**
     * Passed to UiModule when the interface is built; setting it afterwards does not reach that
     * module.
     */
    public void setIJsSupportWebApi(IJsSupportWebApi api) {
        mIJsSupportWebApi = api;
    }

    /**
     * Takes effect only before applyWebViewFeature runs, and a WEBVIEW_FEATURE argument overrides
     * it in onCreateView.
     */
    public void setWebViewFeature(int feature) {
        mWebViewFeature.setFeatureValue(feature);
    }

    /**
     * Each call creates a new client and channel. The channel registers for notifications, which
     * doDestroy undoes.
     */
    private void initBridgeClient(String url) {
        mCusWebViewClient = new YYWebViewClient(mWebView, url);
        mApiChannel = new ApiChannel(getActivity(), mCusWebViewClient, uiDelegate, null);
        if (mApiChannel != null) {
            mApiChannel.regsiterNotification();
        }
    }

    /**
     * Defaults when keys are missing are show false, label "", cancelable true and timeout 5000
     * ms. {"show":true,"label":"Saving"} shows the overlay and hides it after 5 seconds; a
     * negative timeout keeps it until something hides it.
     */
    private void handleProgress(JSONObject param) {
        boolean show = param.optBoolean("show", false);
        if (show) {
            String label = param.optString("label", "");
            boolean cancelable = param.optBoolean("cancelable", true);
            int timeout = param.optInt("timeout", 5000);

            showProgressDialog(label, cancelable, timeout);
        } else {
            hideProgress();
        }
    }

    private void showProgressDialog(final String label, final boolean cancelable, int timeout) {
        // show webview progress
        if (progressView != null) {
            // Cancels a pending hide from an earlier call, so the new timeout replaces it.
            mHandler.removeCallbacks(hideProgressTask);
            TextView labelView = (TextView) progressView.findViewById(R.id.progress_label);
            labelView.setText(label);
            progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) {
                        hideProgress();
                    }
                }
            });

            if (timeout >= 0) {
                mHandler.postDelayed(hideProgressTask, timeout);
            }
        }
        showProgressDialog();
    }

    private void showProgressDialog() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the interface but keeps the reference; doDestroy releases it again and clears the
     * field.
     */
    private void releaseYYJSInterface() {
        if (mWebView == null || yyjsInterfaceV2 == null) {
            return;
        }
        MLog.info(TAG, "WebViewFragment releaseYYJSInterface");
        yyjsInterfaceV2.release();
    }

    /**
     * Installs the bridge client, feature flags, zoom, text zoom 100 and autoplay, and builds the
     * JavaScript interface once. It then sets the user agent, DOM storage, mixed-content blocking
     * and a new chrome client. Because it reads mCusWebViewClient, mH5PushHelper, isSupportZoom
     * and mAppearanceCallback, initBridgeClient and onCreate must run first, and those setters
     * must be called before it.
     */
    private void doWebViewSetting() {
        // 设置客户端
        mWebView.setWebViewClient(mCusWebViewClient);

        // 应用webview特性标记
        applyWebViewFeature();

        // 不需要显示缩放button
        mWebView.getSettings().setBuiltInZoomControls(false);

        if (isSupportZoom) {
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false);
        }
        mWebView.getSettings().setTextZoom(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Modules are added in this order: the DataModule wired to the push helper, then device,
        // mobile activity, UI, ShenQu data and channel modules, then modules from the web view
        // core. Buffered modules replace any of these that have the same name.
        if (yyjsInterfaceV2 == null) {
            yyjsInterfaceV2 = new CustomJavaScriptInterface(mWebView, mIJsEventListener);

            DataModule dataModule = new DataModule(mActWebCallback);
            dataModule.setH5RegisterPushCallback(mH5PushHelper.getH5RegisterPushCallback());
            yyjsInterfaceV2.addApiModule(dataModule);
            yyjsInterfaceV2.addApiModule(DeviceModule.sharedInstance());
            yyjsInterfaceV2.addApiModule(MobileAct.sharedInstance());
            yyjsInterfaceV2.addApiModule(new UiModule(getActivity(), mIJsSupportWebApi, uiDelegate, this));
            yyjsInterfaceV2.addApiModule(new ShenQuDataModule(getActivity()));
            yyjsInterfaceV2.addApiModule(new ChannelModule(mChannelCallback));
            List<IApiModule> modules = CoreFactory.getCore(IWebViewCore.class).getAll();
            for (IApiModule module : modules) {
                yyjsInterfaceV2.addApiModule(module);
            }

            if (mTempApiModule != null) {
                for (Map.Entry<String, IApiModule> temp : mTempApiModule.entrySet()) {
                    IApiModule module = temp.getValue();
                    if (module != null) {
                        yyjsInterfaceV2.removeApiModule(module.moduleName());
                        yyjsInterfaceV2.addApiModule(module);
                    }
                }
                mTempApiModule.clear();
            }
        }
        // The interface is re-added under "AndroidJSInterfaceV2" on every call, including on the
        // restore path.
        mWebView.addJavascriptInterface(yyjsInterfaceV2, "AndroidJSInterfaceV2");
        WebViewUtilsKt.removeUnSafeJavascriptInterface(mWebView);
        // 支持更宽的视口
        mWebView.getSettings().setUseWideViewPort(true);
        // Built on the WebView's current user agent, so each call appends the bridge version,
        // Environment/NetType/UserMode, Platform/Android<release>, APP/<app id><version>, Model
        // and the host version, name, id and extended info to whatever was set before.
        String newUA = mWebView.getSettings().getUserAgentString() + WVJSBridgeClient.sharedVersionString() + addOnePieceUserAgent();
        VersionUtil.Ver ver = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext());
        String userAgent = newUA + " Platform/Android" + Build.VERSION.RELEASE + " APP/" + AppidPlatform.getAppId() + ver.getVersionNameWithoutSnapshot() + " Model/" + Build.MODEL + " Browser/Default HostVersion/" + HostVersion.getHostVersion() + " HostName/" + HostName.getAppName() + " HostId/" + HostId.getHostId() + " HostExtendInfo/" + HostExtendInfo.getHostExtendInfo();
        mWebView.getSettings().setUserAgentString(userAgent);
        mWebView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        /* 设置WebChromeClient */
        mBridgeChromeClient = new WVJSBridgeClient.BridgeWebChromeClient();
        // A callback supplied through setAppearanceCallback is kept. Otherwise a
        // SimpleAppearanceCallback, which only forwards titles, is created.
        if (mAppearanceCallback == null) {
            mAppearanceCallback = new SimpleAppearanceCallback(getActivity());
        }

        mBridgeChromeClient.setAppearanceCallack(mAppearanceCallback);

        mWebView.setWebChromeClient(mBridgeChromeClient);

    }

    /**
     * Once the interface is built, a module at once replaces any module with the same name. Before
     * that, the module is buffered by name, and an earlier buffered module with that name is
     * released and dropped. Null modules and modules without a name are ignored.
     */
    public void addApiModule(IApiModule module) {
        if (module == null || TextUtils.isEmpty(module.moduleName())) {
            return;
        }

        if (yyjsInterfaceV2 != null) {
            yyjsInterfaceV2.removeApiModule(module.moduleName());
            yyjsInterfaceV2.addApiModule(module);
        } else {
            if (mTempApiModule == null) {
                mTempApiModule = new ConcurrentHashMap<>();
            }
            IApiModule apiModule = mTempApiModule.remove(module.moduleName());

            if (apiModule != null) {
                apiModule.release();
            }
            mTempApiModule.put(module.moduleName(), module);
        }
    }

    /**
     * Releases modules still buffered when the fragment is destroyed without ever building the
     * interface.
     */
    private void releaseTempApiModule() {
        if (mTempApiModule != null) {
            for (Map.Entry<String, IApiModule> temp : mTempApiModule.entrySet()) {
                IApiModule module = temp.getValue();
                if (module != null) {
                    module.release();
                }
            }

            mTempApiModule.clear();
            mTempApiModule = null;
        }
    }

    /**
     * Applies the mask. JavaScript and the JsOperation interface are enabled only with
     * FEATURE_SUPPORT_JS, the cache mode comes from setCacheMode, and form data and history are
     * cleared when their flags are set. Errors while setting JavaScript are logged, and the
     * remaining steps still run.
     */
    private void applyWebViewFeature() {
        if (null == mWebView) {
            MLog.warn(TAG, "warnning: fail apply webview feature, target webview is null.");
            return;
        }

        try {
            if (mWebViewFeature.isSupportFeature(YYWebViewFeature.FEATURE_SUPPORT_JS)) {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "applyWebViewFeature: support js true");
                }
                mWebView.addJavascriptInterface(new JsOperation(getActivity()), JSOPERATION_YYCLIENT);
                mWebView.getSettings().setJavaScriptEnabled(true);
            } else {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "applyWebViewFeature: support false");
                }
                mWebView.getSettings().setJavaScriptEnabled(false);
            }
        } catch (Throwable t) {
            MLog.info(TAG, "t=" + t);
        }

        if (mWebViewFeature.isSupportFeature(YYWebViewFeature.FEATURE_CLEAR_CACHE)) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "applyWebViewFeature: clear cache");
            }
        }
        setCacheMode();

        if (mWebViewFeature.isSupportFeature(YYWebViewFeature.FEATURE_CLEAR_FORMDATA)) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "applyWebViewFeature: clear from data");
            }
            mWebView.clearFormData();
        }

        if (mWebViewFeature.isSupportFeature(YYWebViewFeature.FEATURE_CLEAR_HISTORY)) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "applyWebViewFeature: clear history");
            }
            mWebView.clearHistory();
        }
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    /**
     * Read only by setCacheMode, so it must be set before the settings are applied.
     */
    public void setCache(boolean isCache) {
        isWebCache = isCache;
    }

    /**
     * Caching is off unless FEATURE_ENABLE_CACHE is set and isWebCache is true. The default mask
     * 0x11 with isWebCache true gives LOAD_DEFAULT; the dialog mask 1 gives LOAD_NO_CACHE.
     */
    private void setCacheMode() {

        if (!mWebViewFeature.isSupportFeature(YYWebViewFeature.FEATURE_ENABLE_CACHE) || !isWebCache) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "applyWebViewFeature: disable cache");
            }
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "applyWebViewFeature: enable cache");
            }
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
            }

        }
    }

    public ApiChannel getApiChanel() {

        return mApiChannel;

    }

    /**
     * Reads filter settings from the URL. "selfDefFilterIdList=1,3&selfDefFilterScheme=a!b" builds
     * one ClientParams per scheme, each with ids [1, 3] parsed through StringUtils.safeParseInt.
     * feedappid is stored even without filters. selfDefDownload is read only when both filter
     * parameters are present, because the method returns early otherwise.
     */
    private void doWebClientFilter(String url) {
        if (StringUtils.isEmptyString(url)) {
            return;
        }

        Uri uri = Uri.parse(url.trim());
        String filterIdListStr = uri.getQueryParameter("selfDefFilterIdList");
        String scheme = uri.getQueryParameter("selfDefFilterScheme");

        mAppId = uri.getQueryParameter("feedappid");

        if (StringUtils.isEmptyString(filterIdListStr) || StringUtils.isEmptyString(scheme)) {
            return;
        }

        String[] idList = filterIdListStr.split(",");
        if (idList != null && idList.length > 0) {
            String[] schemeList = scheme.split("!");
            if (idList != null && idList.length > 0 && schemeList != null && schemeList.length > 0) {
                for (int i = 0; i < schemeList.length; i++) {
                    int size = idList.length;
                    ClientParams params = new ClientParams();
                    params.scheme = schemeList[i];
                    params.filterIdList = new int[size];
                    for (int j = 0; j < size; j++) {
                        params.filterIdList[j] = StringUtils.safeParseInt(idList[j]);
                    }
                    addWebViweClientFilterList(params);
                }
            }

        }

        String download = uri.getQueryParameter("selfDefDownload");
        if ("0".equals(download)) {
            mCanDownload = false;
        }
    }

    /**
     * Builds one filter client per id, walking the ids from last to first so the first id ends up
     * as the outermost filter. Ids that map to none of the four client types are skipped.
     */
    @Override
    public void addWebViweClientFilterList(ClientParams paramsObj) {
        if (paramsObj.filterIdList != null && paramsObj.filterIdList.length > 0) {
            int size = paramsObj.filterIdList.length;
            for (int i = size - 1; i >= 0; i--) {
                CommonWebViewClient o = null;
                int filterId = paramsObj.filterIdList[i];
                if (CommonWebViewClient.ClientType.valueOf(filterId) == CommonWebViewClient.ClientType.APP) {
                    o = new PullAppClient();
                } else if (CommonWebViewClient.ClientType.valueOf(filterId) == CommonWebViewClient.ClientType.BROWSER) {
                    o = new PullBrowserClient();
                } else if (CommonWebViewClient.ClientType.valueOf(filterId) == CommonWebViewClient.ClientType.HOSTNOTHING) {
                    o = new DoNothingClient();
                } else if (CommonWebViewClient.ClientType.valueOf(filterId) == CommonWebViewClient.ClientType.SCHEMENOTHING) {
                    o = new SchemeDoNothingClient();
                }

                if (o != null) {
                    o.setParams(paramsObj);
                    addWebViewClientFilter(o);
                }
            }
        }
    }

    public String getAppId() {
        return mAppId;
    }

    /**
     * Each new client wraps the current head and becomes the new head, so the client added last is
     * asked first.
     */
    private void addWebViewClientFilter(CommonWebViewClient client) {
        if (mClient != null && client != null) {
            client.setDecorate(mClient);
            mClient = client;
        } else {
            mClient = client;
        }
    }

    /**
     * 当前web页面是否可用：mIsWebViewAvailable在onCreateView中置为true，在onDestroyView中置为false。
     */

    @Override
    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    public View getDragView() {
        return dragView;
    }

    /**
     * At API 18 and below, script runs through loadUrl. Newer levels use evaluateJavascript and
     * fall back to loadUrl if it throws. Does nothing once the WebView is destroyed.
     */
    public void loadJavaScript(String javaScript) {
        if (mWebView != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mWebView.loadUrl(javaScript);
            } else {
                try {
                    mWebView.evaluateJavascript(javaScript, null);
                } catch (Exception e) {
                    MLog.error(TAG, e);
                    MLog.info(TAG, "switch to call loadUrl");
                    mWebView.loadUrl(javaScript);
                }
            }
        }
    }

    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    /**
     * Returns false until initBridgeClient has created the client.
     */
    public boolean getInserJs() {
        if (mCusWebViewClient == null) {
            return false;
        }
        return mCusWebViewClient.getInserJs();
    }

    public boolean getRecvError() {
        return mRecvError;
    }

    /**
     * Asks the page whether it handles the back action. When the page answers, the caller's
     * callback gets the data on the UI thread. When the page has no askForHandlePopAction handler,
     * the WebView goes back in history, or the activity finishes if there is no history. The event
     * listener is notified immediately, without waiting for the page.
     */
    public void handleBackAction(final AbsAppearanceCallback callback) {
        if (mApiChannel == null) {
            return;
        }
        mApiChannel.dispatchAskForHandlePopActionEvent(null, new IJavascriptCallback() {
            @Override
            public void callback(final Object data) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.handleBackAction(data);
                    }
                });
            }

            @Override
            public void onJsHandlerNotFound(String callbackId, final String handlerName) {
                MLog.warn(TAG, "wvdev, callbackId = " + callbackId + ", handlerName = " + handlerName);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("askForHandlePopAction".equals(handlerName)) {
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();
                            } else {
                                getActivity().finish();
                            }
                        }
                    }
                });
            }
        });

        if (mWebViewEventListener != null) {
            mWebViewEventListener.handleBackAction();
        }
    }

    /**
     * Called through the back dispatcher the dialog registered with, and closes the dialog
     * fragment.
     */
    public void onBackPressed() {
        MLog.debug(TAG, "onBackPressed");
        removeWebDialog(WebViewFragment.this);
    }

    /**
     * Produces, for example, " Environment/Online NetType/<network name> UserMode/Guest". The user
     * mode switches to Registered once the user is logged in.
     */
    public String addOnePieceUserAgent() {
        return " Environment/" + getEnvironment() + " NetType/" + NetworkUtils.getNetworkName(getContext())
                + " UserMode/" + (LoginUtil.isLogined() ? "Registered" : "Guest");
    }

    /**
     * The bus handlers delegate to the public no-argument methods, which can also be called
     * directly.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onShakeStartEvent(IShakeClient_onShakeStartEvent_EventArgs busEventArgs) {
        onShakeStartEvent();
    }

    public void onShakeStartEvent() {
        MLog.info(TAG, "onShakeStartEvent()");
        if (mWebView != null) {
            try {
                JSONObject eventObj = new JSONObject();
                eventObj.put("type", "onShakeStartEvent");
                String invokeStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", eventObj);
                MLog.info(TAG, "onShakeStartEvent invokeStr:" + invokeStr);
                mWebView.loadUrl(invokeStr);
            } catch (Throwable e) {
                MLog.error(TAG, "onShakeStartEvent error=", e);
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onShakeEndEvent(IShakeClient_onShakeEndEvent_EventArgs busEventArgs) {
        onShakeEndEvent();
    }

    public void onShakeEndEvent() {
        MLog.info(TAG, "onShakeEndEvent()");
        if (mWebView != null) {
            try {
                JSONObject eventObj = new JSONObject();
                eventObj.put("type", "onShakeEndEvent");
                String invokeStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", eventObj);
                MLog.info(TAG, "onShakeEndEvent invokeStr:" + invokeStr);
                mWebView.loadUrl(invokeStr);
            } catch (Throwable e) {
                MLog.error(TAG, "onShakeEndEvent error=", e);
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onShakeCountEvent(IShakeClient_onShakeCountEvent_EventArgs busEventArgs) {
        onShakeCountEvent();
    }

    /**
     * Calls the page's global onShakeCountEvent function directly rather than through
     * onBridgeEvent. On API 19 and up it logs the function's return value.
     */
    public void onShakeCountEvent() {
        MLog.info(TAG, "onShakeCountEvent()");
        String invokeStr = "javascript: onShakeCountEvent()";
        try {
            if (mWebView != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mWebView.loadUrl(invokeStr);
                } else {
                    try {
                        mWebView.evaluateJavascript(invokeStr, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                MLog.info(TAG, "onShakeCountEvent value:" + value);
                            }
                        });
                    } catch (Exception e) {
                        MLog.error(TAG, "switch to call loadUrl,error:", e);
                        mWebView.loadUrl(invokeStr);
                    }
                }
            }
        } catch (Throwable e) {
            MLog.error(TAG, "onShakeCountEvent error=", e);
        }
    }

    /**
     * Fixed page addresses matched by substring. The first two start page tracking in
     * shouldOverrideUrlLoading, which doDestroy ends; the last two mark the pages that get the
     * verification statistic.
     */
    private static final String CHERISH_WEB_PAGE_ID = "https://web.host.example/cherish/?inChannel=true";
    private static final String NOBLE_WEB_PAGE_ID = "https://web.host.example/noble/description.html";
    private static final String FERRULE_TEST_WEB_PAGE_ID = "https://webtest.host.example/game_ferrule/index.html";
    private static final String FERRULE_WEB_PAGE_ID = "https://web.host.example/game_ferrule/index.html";

    /**
     * Default callback that doWebViewSetting creates when none was set. It only forwards page
     * titles to the event listener.
     */
    public class SimpleAppearanceCallback extends AbsAppearanceCallback {

        public SimpleAppearanceCallback(Activity context) {
            super(context);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mWebViewEventListener != null) {
                mWebViewEventListener.onReceivedTitle(view, title);
            }
        }

        @Override
        protected void handleBackAction(Object data) {

        }

        @Override
        public void changeHeight(int height) {

        }
    }

    /**
     * Base for the appearance hooks used by the chrome client and YYWebViewClient. Every hook
     * except handleBackAction and changeHeight has an empty default.
     */
    public static abstract class AbsAppearanceCallback implements
            WVJSBridgeClient.BridgeWebChromeClient.AppearanceCallback {

        private Activity mContext;
        private UploadMessage mUploadMessage;

        public AbsAppearanceCallback(Activity context) {
            mContext = context;
        }

        /**
         * Keeps the upload message and starts the chooser from the activity with request code
         * 2001. The fragment's onActivityResult hands that code back to the stored message.
         */
        @Override
        public void doOpenFileChooser(Intent intent, UploadMessage uploadMessage) {
            mUploadMessage = uploadMessage;
            mContext.startActivityForResult(intent, 2001);
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        }

        @Override
        public void onHideCustomView() {

        }

        public void onViewCreated(View view) {

        }

        public UploadMessage getUploadMessage() {
            return mUploadMessage;
        }

        protected abstract void handleBackAction(Object data);

        protected void onJsHandlerNotFound(String handlerName) {

        }

        public abstract void changeHeight(int height);

        public Animation createAnim(int transit, boolean enter, int nextAnim) {
            return null;
        }

        public void shouldOverrideUrlLoading(WebView view, String url) {

        }

        public void onPageFinished(WebView view, String url) {

        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        public void onPageStarted(WebView view, String url, Bitmap favIcon) {

        }

    }

    /**
     * Bridge client that adds routing, page tracking, error display, statistics and
     * offline-resource interception on top of WVJSBridgeClient. It passes each event on to the
     * appearance callback and the event listener.
     */
    class YYWebViewClient extends WVJSBridgeClient {

        private boolean mStartDownloadRes = false;

        YYWebViewClient(WebView webView, String url) {
            super(webView, url);
        }

        /**
         * Decision order: the fixed pages are tracked first. External-app schemes open through an
         * intent, falling through if that fails. "yymobile" URLs go to the router. The
         * parents-mode callback finishes the activity and posts its events. Blacklisted hosts load
         * in the WebView. Remaining URLs lose the clientLoadUrl prefix, update mCurrentUrl when
         * they start with "http", and notify the callbacks. The filter chain then decides with
         * TRUE or FALSE, and anything else goes to the bridge client.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MLog.info(TAG, "wvdev, WebViewClient shouldOverrideUrlLoading webView =" + view + ",---url = " + url);
            if (url.contains(CHERISH_WEB_PAGE_ID)) {
                isOpenCherishWebPage = true;
                cherishWebPageUrl = url;
                trackforSatellite(url, true);
            }
            if (url.contains(NOBLE_WEB_PAGE_ID)) {
                isOpenNobleWebPage = true;
                nobleWebPageUrl = url;
                trackforSatellite(url, true);
            }

            for (String s : whiteList) {
                if (url.startsWith(s)) {
                    try {
						/* taobao:// */
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                        return true;
                    } catch (Throwable e) {
                        MLog.error(TAG, "跳转错误:", e);
                    }
                }
            }

			/* app内部路由跳转 */
            if (url.startsWith("yymobile")) {
                ARouter.getInstance().build(Uri.parse(url))
                        .navigation(getActivity());
                return true;
            }

            if (url.contains(UriProvider.PARENTSMODE_VERIFY_PSW_CALLBACK)) {
                MLog.info(TAG, "url = " + url);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                ParentsModeEvent parentsModeEvent = new ParentsModeEvent(ParentsModeEvent.WebCallBackType, url);
                RxBus.getDefault().post(parentsModeEvent);
                ValidateLoginPwdEventArgs validateLoginPwdEventArgs = new ValidateLoginPwdEventArgs(url);
                RxBus.getDefault().post(validateLoginPwdEventArgs);
                return true;
            }

			/* 黑名单中的host交给WebView自行加载 */
            if (WebConfig.getInstance().urlHostInBlackNameList(url)) {
                return false;
            }

            if (url.startsWith(clientLoadUrl)) {
                url = url.substring(clientLoadUrl.length());
            }

            if (!StringUtils.isEmptyString(url) && url.startsWith("http")) {
                mCurrentUrl = url;
            }
            if (mAppearanceCallback != null) {
                mAppearanceCallback.shouldOverrideUrlLoading(view, url);
            }
            if (mWebViewEventListener != null) {
                mWebViewEventListener.shouldOverrideUrlLoading(view, url);
            }


            if (mClient != null) {
                CommonWebViewClient.LoadValue val = mClient.shouldOverrideUrlLoading(view, url);
                if (CommonWebViewClient.LoadValue.TRUE.equals(val)) {
                    return true;
                } else if (CommonWebViewClient.LoadValue.FALSE.equals(val)) {
                    return false;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            MLog.info(TAG, "wvdev, WebViewClient onLoadResource url = " + url);
            super.onLoadResource(view, url);
            mStartDownloadRes = true;
        }

        /**
         * Marks the load as failed so that onPageFinished also shows the error. It then shows the
         * network error at once and runs diagnosis for the current URL.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MLog.info(TAG, "wvdev, WebViewClient onReceivedError failingUrl = " + failingUrl + " errorCode = " + errorCode + " description = " + description);
            mRecvError = true;
            showNetworkErr();
            WebViewUtilsKt.networkDiagnosisOnWebViewError(mCurrentUrl);
            if (mAppearanceCallback != null) {
                mAppearanceCallback.onReceivedError(view, errorCode, description, failingUrl);
            }
            if (mWebViewEventListener != null) {
                mWebViewEventListener.onReceivedError(view, errorCode, description, failingUrl);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            MLog.info(TAG, "wvdev, WebViewClient onPageStarted url = " + url + ",----WebView=" + view);
            super.onPageStarted(view, url, favIcon);
            if (!TextUtils.isEmpty(url)) {
                StringBuilder h5Sb = new StringBuilder();
                boolean mWebCacheOpen = CommonPref.instance().getBoolean("WebCacheOpen", true);
                if (mWebCacheOpen) {
                    if (url.contains("https")) {
                        h5Sb.append(url.replace("https", "webcache"));
                    } else if (url.contains("http")) {
                        h5Sb.append(url.replace("http", "webcache"));
                    }
                    h5LoadUrl = h5Sb.toString();
                } else {
                    h5LoadUrl = url;
                }
                isPageLoaded = false;
                h5LoadTimeCost = System.currentTimeMillis();
            }
            if (url != null && !url.contains("file://")) { /* 针对上传照片|头像 */
                mCurrentUrl = url;
            }
            if (mAppearanceCallback != null) {
                mAppearanceCallback.onPageStarted(view, url, favIcon);
            }
            if (mWebViewEventListener != null) {
                mWebViewEventListener.onPageStarted(view, url, favIcon);
            }
        }

        /**
         * Ignored once the fragment is detached. Otherwise it sends the load time once per start,
         * adopts the URL, schedules the verification statistic, lifts the image block set in
         * loadUrl and reinstalls the download listener. Depending on mRecvError, it then shows the
         * error or marks success, before ending the refresh and notifying the listeners.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isAdded()) {
                return;
            }
            MLog.info(TAG, "wvdev, WebViewClient onPageFinished url = " + url + ", channel = " + mApiChannel + ",----WebView=" + view);
            if (!isPageLoaded) {
                isPageLoaded = true;
                Map<String, String> map = new HashMap<>();
                long costTime = System.currentTimeMillis() - h5LoadTimeCost;
                map.put("key1", costTime + "");
                map.put("key2", h5LoadUrl);
                map.put("key3", "1");
                long userId = LoginUtil.getUid();
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(userId, "52002", "0027", map);
            }
            mCurrentUrl = url;
            gameFerruleWebStatistic(getCurrentUrl());
            view.getSettings().setBlockNetworkImage(false);
            if (mCanDownload) {
                setWebViewDownLoadListener();
            }

            super.onPageFinished(view, url);
            hideStatus();
            if (mRecvError) {
                showNetworkErr();
                WebViewUtilsKt.networkDiagnosisOnWebViewError(mCurrentUrl);
            } else {
                lastPageLoadSuccess = true;
            }

            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }

            if (mApiChannel != null) {
                mApiChannel.getNavigationBarInformation(url);
            }

            if (mAppearanceCallback != null) {
                mAppearanceCallback.onPageFinished(view, url);
            }

            if (mOnPageFinishListener != null) {
                mOnPageFinishListener.onPageFinished(view, url);
            }

            if (mWebViewEventListener != null) {
                mWebViewEventListener.onPageFinished(view, url);
            }

            if (mStartDownloadRes) {
                mStartDownloadRes = false;
            }
        }

        /**
         * Runs for every request. With the cache switch on, a verified offline response is served
         * directly. A resource that needs verification but has no usable copy is answered with a
         * blank script from the service, and the error view is shown. The label is "0003" when no
         * offline copy exists and "0002" when one exists. Everything else loads normally. With
         * verification off, verifyRes returns true, so any offline response is served.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            WebResourceResponse mResponse = Axis.Companion.getService(IWebfemmsService.class).getOfflineResponse(url);
            MLog.info(TAG, "#shouldInterceptRequest above 21 url = %s mResponse = %s, mWebCacheOpen = %s, mVerifySwitchOpen = %s", url, mResponse, mWebCacheOpen, mVerifySwitchOpen);
            if (mWebCacheOpen){
                if (verifyRes(url) && mResponse != null){
                    h5WebCacheToast(url);
                    return mResponse;
                }
                if (isNeedVerify(url)){
                    if (mResponse == null){
                        ferruleWebPageLabel = "0003";
                    } else {
                        ferruleWebPageLabel = "0002";
                    }
                    webErrorShow(true);
                    return Axis.Companion.getService(IWebfemmsService.class).getBlankJsRes();
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Applies the same rules to the older string-URL callback.
         */
        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse mResponse = Axis.Companion.getService(IWebfemmsService.class).getOfflineResponse(url);
            MLog.info(TAG, "#shouldInterceptRequest below 21 url = %s mResponse = %s, mWebCacheOpen = %s, mVerifySwitchOpen = %s", url, mResponse, mWebCacheOpen, mVerifySwitchOpen);
            if (mWebCacheOpen){
                if (verifyRes(url) && mResponse != null){
                    h5WebCacheToast(url);
                    return mResponse;
                }
                if (isNeedVerify(url)){
                    if (mResponse == null){
                        ferruleWebPageLabel = "0003";
                    } else {
                        ferruleWebPageLabel = "0002";
                    }
                    webErrorShow(true);
                    return Axis.Companion.getService(IWebfemmsService.class).getBlankJsRes();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * With the low-memory feature on, at SDK levels above 26, and when the render process was
         * killed rather than crashed, the fragment tears down its WebView and reports the event as
         * handled. Otherwise it returns false, leaving the platform's default handling.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (mIsUseLowMemoryFeature && Build.VERSION.SDK_INT > Build.VERSION_CODES.O && !detail.didCrash()) {
                //destroy webview and deal with render exit
                MLog.info(TAG, "low memory and destroy webview!");
                doDestroy();
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Returns true when the switch is off or the service has no verify code for the URL. Otherwise
     * the page is marked as needing verification, and the codes are compared ignoring case. A
     * match removes the URL from the failed set. A mismatch adds it and sets label "0003" when
     * there is no local code, or "0002" when the codes differ. The failed set is then stored under
     * the current page URL for other instances.
     */
    private boolean verifyRes(String url) {
        String verifyCode = Axis.Companion.getService(IWebfemmsService.class).getVerifyCode(url);
        String localFileVerifyCode = Axis.Companion.getService(IWebfemmsService.class).getLocalFileVerifyCode(url);
        boolean verify;
        if (!mVerifySwitchOpen){
            MLog.debug(TAG, "#verifyRes url = %s not need verify", url);
            return true;
        }

        if (!TextUtils.isEmpty(verifyCode)){
            MLog.debug(TAG, "#verifyRes url = %s need verify", url);
            if (mNeedVerifyMap != null){
                mNeedVerifyMap.put(getCurrentUrl(), true);
            }
            if (verifyCode.equalsIgnoreCase(localFileVerifyCode)){
                verify = true;
                if (mVerifyResList != null){
                    mVerifyResList.remove(url);
                }
                MLog.debug(TAG, "#verifyRes url : $url verify success!!!");
            } else {
                verify = false;
                if (mVerifyResList != null){
                    mVerifyResList.add(url);
                }
                if (TextUtils.isEmpty(localFileVerifyCode)){
                    ferruleWebPageLabel = "0003";
                } else {
                    ferruleWebPageLabel = "0002";
                }
                MLog.debug(TAG, "#verifyRes url : $url verify failed!!!");
            }
            if (mVerifyResMap != null && mVerifyResList != null){
                mVerifyResMap.put(getCurrentUrl(), mVerifyResList);
            }
        } else {
            verify = true;
        }
        return verify;
    }

    /**
     * Returns true only when the switch is on and the service has a verify code for the URL,
     * whether or not the local copy matches.
     */
    private boolean isNeedVerify(String url){
        String verifyCode = Axis.Companion.getService(IWebfemmsService.class).getVerifyCode(url);
        boolean isNeed = false;
        if (!TextUtils.isEmpty(verifyCode) && mVerifySwitchOpen){
            isNeed = true;
        }
        MLog.debug(TAG, "#isNeedVerify isNeed = %s, url = %s", isNeed, url);
        return isNeed;
    }

    /**
     * Posted through getHandler(), so it can be called from request-interception callbacks. Does
     * nothing before the view has been created.
     */
    private void webErrorShow(boolean isError){
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mWebRrrorContainer != null){
                    mWebRrrorContainer.setVisibility(isError ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
    /**
     * Posted like webErrorShow. It toggles the loading container used by the retry button.
     */
    private void webLoadingShow(boolean isShow){
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mWebLoadingContainer != null){
                    mWebLoadingContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void h5WebCacheToast(String url){
    }

    /**
     * Hands the download URL to whichever app handles ACTION_VIEW for it. When no app does, a
     * short "download failed" toast is shown.
     */
    private class WebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            MLog.info(TAG, "url=" + url);
            MLog.info(TAG, "userAgent=" + userAgent);
            MLog.info(TAG, "contentDisposition=" + contentDisposition);
            MLog.info(TAG, "mimetype=" + mimetype);
            MLog.info(TAG, "contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (getActivity() != null) {
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    MLog.info(TAG, "can not found activity by this intent:" + intent);
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "下载失败", 0).show();
                }
            }
        }
    }

    /**
     * Sends an enter or leave tracking event for this fragment, with the URL under "traceUrl".
     */
    private void trackforSatellite(String url, boolean isEnter) {
        TrackEvent event = new TrackEvent(this, isEnter);
        HashMap map = new HashMap<>();
        map.put("traceUrl", url);
        Satellite.INSTANCE.trackEvent(event, map);
    }

    /**
     * Exposed to page script as YYClient when JavaScript is enabled. finishActivity finishes the
     * hosting activity and opens the main screen.
     */
    static class JsOperation {

        Activity mActivity;

        JsOperation(Activity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void finishActivity() {
            MLog.info(TAG, "go back from webview to entrance");
            mActivity.finish();
            CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMain(mActivity);
        }
    }

    public interface OnPageFinishListener {
        void onPageFinished(WebView view, String url);
    }

    /**
     * Bit flags combined with |. isSupportFeature needs every bit of the target to be set: with
     * the default 0x11, FEATURE_SUPPORT_JS (0x01) and FEATURE_ENABLE_CACHE (0x10) are supported,
     * but FEATURE_CLEAR_HISTORY (0x40) is not.
     */
    public static class YYWebViewFeature {

        public static final int FEATURE_SUPPORT_JS = 0x01;
        public static final int FEATURE_SUPPORT_TOOLBAR = 0x02;
        public static final int FEATURE_SUPPORT_APPSTORE_LINK = 0x04;
        public static final int FEATURE_CLEAR_CACHE = 0x08;
        public static final int FEATURE_ENABLE_CACHE = 0x10;
        public static final int FEATURE_CLEAR_FORMDATA = 0x20;
        public static final int FEATURE_CLEAR_HISTORY = 0x40;

        private int currentFeatures = FEATURE_SUPPORT_JS | FEATURE_ENABLE_CACHE;

        public YYWebViewFeature() {
        }

        public YYWebViewFeature(int defaultFeature) {
            currentFeatures = defaultFeature;
        }

        public int getFeatureValue() {
            return currentFeatures;
        }

        public void setFeatureValue(int featureValue) {
            currentFeatures = featureValue;
        }

        public boolean isSupportFeature(int targetFeature) {
            return (currentFeatures & targetFeature) == targetFeature;
        }

    }

    /**
     * Reads the file into a buffer sized to its length and encodes it as Base64 without line
     * breaks. The stream is closed in finally.
     */
    public static String encodeBase64File(File file) throws Exception {
        FileInputStream inputFile = null;
        byte[] buffer = new byte[(int) file.length()];
        try {
            inputFile = new FileInputStream(file);
            inputFile.read(buffer);
        } catch (Exception e) {
            MLog.error(TAG, e.getMessage());
        } finally {
            if (inputFile != null) {
                inputFile.close();
            }
        }
        return android.util.Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * Debug builds with the "openWebUrlCheck" preference show the loaded URL in a banner inflated
     * into the web container.
     */
    private void setH5UrlView(View view, String mUrl) {
        if (BasicConfig.getInstance().isDebuggable() ) {
            if (CommonPref.instance().getBoolean("openWebUrlCheck",false)){
                YYRelativeLayout yyRelativeLayout = view.findViewById(R.id.webview_container);
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_h5_url, yyRelativeLayout, true);
                TextView tv = view.findViewById(R.id.tv_h5_url_title);
                tv.setText(mUrl);
                MLog.info(TAG, "[setH5UrlView] is open url == " + mUrl);
            }
        }

    }

    /**
     * Created lazily on first use, with the current context.
     */
    protected DialogLinkManager getDialogLinkManager() {
        if (mDialogLinkManager == null) {
            mDialogLinkManager = new DialogLinkManager(getContext());
        }
        return mDialogLinkManager;
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new WebViewFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
