/*
 * Hosts a WebView inside a pull-to-refresh container and drives its loading, JavaScript bridge,
 * URL interception and status overlays. The constructor reads the builder options, then init
 * installs settings, a web client, a chrome client and the JavaScript interface, and applies
 * URL-driven filters and user-agent additions before the first load. Navigation callbacks in
 * YYWebViewClient pass each URL through a chain of CommonWebViewClient filters, record the current
 * URL and forward events to the appearance callback and the event listener. mCurrentUrl,
 * mRecvError and mCanDownload are shared by the client, the refresh listener and setUrl. release
 * must be called last, since it destroys the WebView and nulls it.
 */
package com.yy.mobile.ui.webviewutil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.yy.mobile.http.httpsparser.HttpsParser;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.sharpgirls.WebViewFragment.YYWebViewFeature;
import com.yy.mobile.ui.sharpgirls.WebViewUtilsKt;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.js.bridge.WVJSBridgeClient;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MobileAct;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.webview.delegate.IDownLoadFileInfo;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.purewebview.IAppearanceCallback;
import com.yy.mobile.ui.webview.purewebview.IPureWebview;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.ui.webview.purewebview.PureWebviewUtil;
import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.ui.webview.webviewclient.CommonWebViewClient;
import com.yy.mobile.ui.webview.webviewclient.DoNothingClient;
import com.yy.mobile.ui.webview.webviewclient.PullAppClient;
import com.yy.mobile.ui.webview.webviewclient.PullBrowserClient;
import com.yy.mobile.ui.webview.webviewclient.SchemeDoNothingClient;
import com.yy.mobile.ui.webviewutil.statusfragment.LoadingFragment;
import com.yy.mobile.ui.webviewutil.statusfragment.NetworkErrorFragment;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.Env;
import com.yymobile.core.download.DownLoadFileInfo;
import com.yymobile.core.download.IDownLoadCore;

import org.json.JSONObject;

public class PureWebview implements IPureWebview, IWebviewCommonMethod {


    private static final String TAG = "PureWebview";
    /**
     * Always an Activity, because the constructor throws otherwise, so the casts to Activity
     * elsewhere in this class hold.
     */
    private Context mcontext;
    /**
     * URL of the page being shown; set by loadUrl and by the client callbacks, and reused by
     * pull-to-refresh and the retry button to reload the same page.
     */
    private String mCurrentUrl = "";
    /**
     * Head of the filter chain; each new filter wraps the previous head through setDecorate, and
     * it stays null until a URL carries filter parameters.
     */
    private CommonWebViewClient mClient;
    /**
     * Cleared only when a URL carries selfDefDownload=0; nothing shown sets it back, so downloads
     * stay off for the rest of this instance's life.
     */
    private boolean mCanDownload = true;
    /**
     * URLs with this prefix have it stripped before they reach the filter chain, so filters see
     * the inner URL.
     */
    private static final String CLIENT_LOAD_URL = "objc://clientLoadUrl/";

    private BaseWebChromeClient mBridgeChromeClient;
    private IAppearanceCallback mAppearanceCallback;
    private IWebViewEventListener mWebViewEventListener;
    private PullToRefreshWebView mPtrWebView;
    private WebView webView;
    private YYWebViewClient webViewClient;
    /**
     * Feature flags tested with isSupportFeature in applyWebViewFeature and setCacheMode; replaced
     * by the builder's value when isWebviewFeatureSet is true.
     */
    private YYWebViewFeature mWebViewFeature = new YYWebViewFeature();
    private JavaScriptInterface yyjsInterfaceV2 = null;
    private UiModule mUiModule;


    private IJsSupportWebApi mIJsSupportWebApi;
    /**
     * True only when the builder asked for the status layout; showNetworkErr, showLoading and
     * hideStatus return early without it.
     */
    private boolean isOpenStatus = false;
    private View statusParentView;
    /**
     * Query parameter whose value is appended to the WebView user agent.
     */
    private static final String WEB_URL_UA = "selfDefUA";

    /**
     * Fragment tag shared by the loading and error fragments, so hideStatus can find and remove
     * whichever one is showing.
     */
    public static final String STATUS_TAG = "STATUS_TAG";

    /**
     * Throws NullPointerException when context is null or not an Activity; a null builderParamter
     * gives a bare pull-to-refresh WebView with default settings.
     */
    public PureWebview(Context context, PureWebviewUtil.BuilderParamter builderParamter) {
        if (context == null || !(context instanceof Activity)) {
            throw new NullPointerException("null point about context in purewebview which is null or not activity");
        }

        mcontext = context;
        // With status enabled the WebView comes from an inflated layout that also holds the status
        // container, which getRootView then returns instead of the bare container.
        if (builderParamter != null && builderParamter.isOpenStatus) {
            LayoutInflater inflater = LayoutInflater.from(mcontext);
            statusParentView = inflater.inflate(R.layout.pure_fragment_web, null);
            PullToRefreshWebView tempPtrWebview = statusParentView.findViewById(R.id.ptr_webview);
            mPtrWebView = tempPtrWebview;
            mPtrWebView.setOnRefreshListener(mRefreshListener);
            webView = mPtrWebView.getRefreshableView();
        } else {
            mPtrWebView = new PullToRefreshWebView(context);
            mPtrWebView.setOnRefreshListener(mRefreshListener);
            webView = mPtrWebView.getRefreshableView();
        }
        // Must run before init, because init filters and appends to the user agent from the
        // mCurrentUrl that doUserSetting fills in.
        doUserSetting(builderParamter);

        init(context);
        // Loads only when the builder gave a URL; otherwise the page stays blank until setUrl is
        // called.
        if (!StringUtils.isNullOrEmpty(mCurrentUrl)) {
            loadUrl(mCurrentUrl);
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public PullToRefreshWebView getPullToRefreshWebView() {
        return mPtrWebView;
    }

    /**
     * Callers attach this view, not getPullToRefreshWebView, so that the status container is
     * included when it exists.
     */
    public View getRootView() {
        if (isOpenStatus) {
            return statusParentView;
        }
        return mPtrWebView;
    }

    public void setWebViewEventLister(IWebViewEventListener listener) {
        mWebViewEventListener = listener;
    }

    /**
     * Debugging flag and memory logging are wrapped in a catch, so a failure there is logged and
     * the setup in doWebSetting still runs.
     */
    private void init(Context context) {

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            MLog.info(TAG, "oncreateview the current memory left:" + mi.availMem);

            // setWebContentsDebuggingEnabled exists only from KitKat (API 19), hence the guard;
            // debugging is on only when the environment's web setting is Debug.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Env.instance().getWebSetting() == Env.WebSetting.Debug) {
                    WebView.setWebContentsDebuggingEnabled(true);
                } else {
                    WebView.setWebContentsDebuggingEnabled(false);
                }

            }
        } catch (Exception e) {
            MLog.error(TAG, "webviewfragment setWebContentsDebuggingEnabled is error, error message is:" + e.getMessage());
        }

        doWebSetting();
        //need to filter url , just add filter, get function on filt
        doWebClientFilter(mCurrentUrl);
        setExtraUAFromUrl(mCurrentUrl);
    }

    /**
     * The UiModule is built in the constructor, before any caller can set this, so it starts with
     * a null api and the setter pushes the new value into it.
     */
    public void setIJsSupportWebApi(IJsSupportWebApi iJsSupportWebApi) {
        mIJsSupportWebApi = iJsSupportWebApi;
        if (mUiModule != null) {
            mUiModule.setIJsSupportWebApi(iJsSupportWebApi);
        }
    }


    /**
     * Each flag is applied only when true; a null builder leaves every default in place.
     */
    private void doUserSetting(PureWebviewUtil.BuilderParamter builderParamter) {
        if (builderParamter != null) {

            if (builderParamter.isInvisible) {
                mPtrWebView.setVisibility(View.INVISIBLE);
            }
            if (builderParamter.isDisablePull) {
                mPtrWebView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            if (builderParamter.isDisableJavascript) {
                webView.getSettings().setJavaScriptEnabled(false);
            }
            if (builderParamter.isTrans) {
                // Background color 0 is fully transparent, and the alpha on any remaining
                // background drawable is also set to 0.
                webView.setBackgroundColor(0);
                if (webView.getBackground() != null) {
                    webView.getBackground().setAlpha(0);
                }
            }
            if (!StringUtils.isNullOrEmpty(builderParamter.url)) {
                mCurrentUrl = builderParamter.url;
            }

            if (builderParamter.isWebviewFeatureSet) {
                mWebViewFeature.setFeatureValue(builderParamter.webviewFeature);
            }

            if (builderParamter.isOpenStatus) {
                isOpenStatus = true;
            }
        }
    }

    /**
     * Also passes the callback to the chrome client when one exists, so a callback set after
     * construction replaces the default SimpleAppearanceCallback.
     */
    public void setAppearanceCallback(IAppearanceCallback appearanceCallback) {
        this.mAppearanceCallback = appearanceCallback;
        if (null != mBridgeChromeClient) {
            mBridgeChromeClient.setAppearanceCallack(mAppearanceCallback);
        }
    }

    /**
     * Runs inside doWebSetting, after doUserSetting, so the JavaScript setting chosen here is the
     * one in effect, whatever isDisableJavascript asked for.
     */
    private void applyWebViewFeature() {
        if (null == webView) {
            MLog.error(TAG, "warnning: fail apply webview feature, target webview is null.");
            return;
        }

        try {
            // Feature 1 turns JavaScript on and its absence turns it off; any Throwable from the
            // settings call is only logged.
            if (mWebViewFeature.isSupportFeature(1)) {
                MLog.info(TAG, "applyWebViewFeature: support js true");
                webView.getSettings().setJavaScriptEnabled(true);
            } else {
                MLog.info(TAG, "applyWebViewFeature: support false");
                webView.getSettings().setJavaScriptEnabled(false);
            }
        } catch (Throwable t) {
            MLog.info(TAG, "t=" + t);
        }

        if (mWebViewFeature.isSupportFeature(8)) {
            MLog.info(TAG, "applyWebViewFeature: clear cache");
            webView.clearCache(true);
        }

        // Cache mode is set after any cache clearing driven by feature 8.
        setCacheMode();

        if (mWebViewFeature.isSupportFeature(32)) {
            MLog.info(TAG, "applyWebViewFeature: clear from data");
            webView.clearFormData();
        }

        if (mWebViewFeature.isSupportFeature(64)) {
            MLog.info(TAG, "applyWebViewFeature: clear history");
            webView.clearHistory();
        }

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

    }

    /**
     * Feature 16 selects normal caching, LOAD_DEFAULT from API 11 and LOAD_NORMAL below it;
     * without it every load bypasses the cache with LOAD_NO_CACHE.
     */
    private void setCacheMode() {
        if (mWebViewFeature.isSupportFeature(16)) {
            MLog.info(TAG, "applyWebViewFeature: enable cache");
            if (Build.VERSION.SDK_INT >= 11) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
            }
        } else {
            MLog.info(TAG, "applyWebViewFeature: disable cache");
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    /**
     * Order matters: the web client is installed first, features applied, unsafe interfaces
     * removed, and only then is the V2 interface added, so the removal cannot strip it.
     */
    private void doWebSetting() {

        webViewClient = new YYWebViewClient(webView);

        webView.setWebViewClient(webViewClient);

        applyWebViewFeature();


        WebViewUtilsKt.removeUnSafeJavascriptInterface(webView);

        webView.getSettings().setBuiltInZoomControls(false);
        // Built once; later calls reuse the same interface and modules instead of registering
        // duplicates.
        if (yyjsInterfaceV2 == null) {
            yyjsInterfaceV2 = new JavaScriptInterface(webView);
            yyjsInterfaceV2.addApiModule(new DataModule());
            yyjsInterfaceV2.addApiModule(DeviceModule.sharedInstance());
            yyjsInterfaceV2.addApiModule(MobileAct.sharedInstance());
            // The UiModule gets this class's uiDelegate, which is how page JavaScript reaches the
            // dialog, height, download and refresh handlers below.
            mUiModule = new UiModule((Activity) mcontext, mIJsSupportWebApi, uiDelegate, this);
            yyjsInterfaceV2.addApiModule(mUiModule);
        }

        webView.addJavascriptInterface(yyjsInterfaceV2, "AndroidJSInterfaceV2");
        webView.getSettings().setUseWideViewPort(true);
        // Appends the bridge version to the platform user agent, so pages can detect bridge
        // support; setExtraUAFromUrl later appends more after it.
        String newUA = webView.getSettings().getUserAgentString() + WVJSBridgeClient.sharedVersionString();
        webView.getSettings().setUserAgentString(newUA);
        webView.getSettings().setDomStorageEnabled(true);

        mBridgeChromeClient = new BaseWebChromeClient();
        // Installs a default callback only when none was set, so the chrome client is never given
        // a null callback here.
        if (mAppearanceCallback == null) {
            mAppearanceCallback = new SimpleAppearanceCallback((Activity) mcontext);
        }
        mBridgeChromeClient.setAppearanceCallack(mAppearanceCallback);
        webView.setWebChromeClient(mBridgeChromeClient);

    }

    /**
     * For example ?selfDefFilterIdList=1,2&selfDefFilterScheme=a!b builds two ClientParams, one
     * with scheme a and one with scheme b, each with filterIdList {1,2}; ids split on commas,
     * schemes on exclamation marks.
     */
    private void doWebClientFilter(String url) {
        if (StringUtils.isEmptyString(url)) {
            return;
        }
        url = HttpsParser.convertToHttps(url);
        Uri uri = Uri.parse(url.trim());
        String filterIdListStr = uri.getQueryParameter("selfDefFilterIdList");
        String scheme = uri.getQueryParameter("selfDefFilterScheme");

        // Both parameters are required, and the early return also skips the selfDefDownload check
        // below, so download can be switched off only when filter parameters are present too.
        if (StringUtils.isEmptyString(filterIdListStr) || StringUtils.isEmptyString(scheme)) {
            return;
        }

        String[] idList = filterIdListStr.split(",");
        if (null != idList && idList.length > 0) {
            String[] schemeList = scheme.split("!");
            if (null != idList && idList.length > 0 && null != schemeList && schemeList.length > 0) {
                for (int i = 0; i < schemeList.length; i++) {
                    int size = idList.length;
                    ClientParams params = new ClientParams();
                    params.scheme = schemeList[i];
                    params.filterIdList = new int[size];
                    for (int j = 0; j < size; j++) {
                        // Non-numeric ids go through safeParseInt instead of throwing.
                        params.filterIdList[j] = StringUtils.safeParseInt(idList[j]);
                    }

                    addWebViweClientFilterList(params);
                }
            }
        }

        // Only the exact string "0" disables downloads; an absent or other value leaves
        // mCanDownload unchanged.
        String download = uri.getQueryParameter("selfDefDownload");
        if ("0".equals(download)) {
            mCanDownload = false;
        }
    }

    /**
     * Turns each id in filterIdList into a filter client for paramsObj's scheme and pushes it onto
     * the chain; ids that match none of the four client types are skipped.
     */
    @Override
    public void addWebViweClientFilterList(ClientParams paramsObj) {
        if (null != paramsObj.filterIdList && paramsObj.filterIdList.length > 0) {

            int size = paramsObj.filterIdList.length;

            // Walks ids from last to first, so filterIdList[0] is pushed last and becomes the
            // chain head; with ids {1,2}, the client for 2 is wrapped by the client for 1.
            for (int i = size - 1; i >= 0; i--) {
                int filterId = paramsObj.filterIdList[i];
                Object client = null;
                if (CommonWebViewClient.ClientType.valueOf(filterId) == CommonWebViewClient.ClientType.APP) {
                    client = new PullAppClient();
                } else if (CommonWebViewClient.ClientType.valueOf(filterId) == CommonWebViewClient.ClientType.BROWSER) {
                    client = new PullBrowserClient();
                } else if (CommonWebViewClient.ClientType.valueOf(filterId) == CommonWebViewClient.ClientType.HOSTNOTHING) {
                    client = new DoNothingClient();
                } else if (CommonWebViewClient.ClientType.valueOf(filterId) == CommonWebViewClient.ClientType.SCHEMENOTHING) {
                    client = new SchemeDoNothingClient();
                }
                if (client != null) {
                    ((CommonWebViewClient) client).setParams(paramsObj);
                    addWebViewClientFilter((CommonWebViewClient) client);
                }
            }

        }
    }


    /**
     * A null client on an empty chain leaves mClient null; a null client on a non-empty chain
     * replaces the head with null.
     */
    private void addWebViewClientFilter(CommonWebViewClient client) {
        if (null != mClient && null != client) {
            client.setDecorate(mClient);
            mClient = client;
        } else {
            mClient = client;
        }
    }

    /**
     * Appends the selfDefUA query value to the current user agent; with no such parameter the user
     * agent is left alone.
     */
    private void setExtraUAFromUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            String ua = uri.getQueryParameter(WEB_URL_UA);
            if (!TextUtils.isEmpty(ua)) {
                String newUA = webView.getSettings().getUserAgentString() + ua;
                webView.getSettings().setUserAgentString(newUA);
            }
        }
    }

    /**
     * Called from onPageFinished when mCanDownload is true; the refresh listener clears the
     * listener before reloading, so this re-attaches it.
     */
    public void setWebViewDownLoadListener() {
        if (webView != null) {
            webView.setDownloadListener(new WebViewDownLoadListener());
        }
    }

    /**
     * Hands the download URL to any app that handles ACTION_VIEW for it, such as a browser, rather
     * than downloading inside the WebView.
     */
    private class WebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            MLog.info(TAG, "url=" + url + ",userAgent=" + userAgent + ",contentDisposition=" +
                    contentDisposition + ",mimetype=" + mimetype + ",contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (mcontext == null) {
                return;
            }
            // Without this check startActivity would throw ActivityNotFoundException when no app
            // can open the URL; a toast is shown instead.
            if (intent.resolveActivity(mcontext.getPackageManager()) != null) {
                mcontext.startActivity(intent);
            } else {
                MLog.info(TAG, "can not found activity by this intent:" + intent);
                Toast.makeText(mcontext, "下载失败", 0).show();
            }
        }
    }

    /**
     * Forwards navigation events to the status overlay, the filter chain, mAppearanceCallback and
     * mWebViewEventListener, in that order per callback.
     */
    class YYWebViewClient extends BaseWebviewClient {

        /**
         * Set by onLoadResource and reset in onPageFinished.
         */
        private boolean mStartDownloadRes = false;

        YYWebViewClient(WebView webView) {
            super(webView);
        }

        /**
         * The filter chain decides first: TRUE cancels the navigation, FALSE lets the WebView load
         * it, and any other value falls through to the base client after the URL is recorded and
         * the listeners are told.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "iamwsbear, WebViewClient shouldOverrideUrlLoading webView =" + view + ",---url = " + url);
            }
            if (url.startsWith(CLIENT_LOAD_URL)) {
                url = url.substring(CLIENT_LOAD_URL.length());
            }

            if (mClient != null) {
                CommonWebViewClient.LoadValue val = mClient.shouldOverrideUrlLoading(view, url);
                if (CommonWebViewClient.LoadValue.TRUE.equals(val)) {
                    return true;
                } else if (CommonWebViewClient.LoadValue.FALSE.equals(val)) {
                    return false;
                }
            }
            // Records only URLs starting with http, which includes https, so custom-scheme
            // navigations do not replace the page to reload.
            if (!StringUtils.isEmptyString(url) && url.startsWith("http")) {
                mCurrentUrl = url;
            }

            if (mAppearanceCallback != null) {
                mAppearanceCallback.shouldOverrideUrlLoading(view, url);
            }
            if (mWebViewEventListener != null) {
                mWebViewEventListener.shouldOverrideUrlLoading(view, url);
            }
            // The base client gives the final answer once no filter decided.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            MLog.info(TAG, "iamwsbear, WebViewClient onLoadResource url = " + url);
            super.onLoadResource(view, url);
            mStartDownloadRes = true;
        }

        /**
         * Sets mRecvError so that onPageFinished, which still follows, shows the error overlay
         * again after hideStatus clears the status.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MLog.info(TAG, "iamwsbear, WebViewClient onReceivedError failingUrl = " +
                    failingUrl + " errorCode = " + errorCode + " description = " + description);
            mRecvError = true;
            showNetworkErr();
            if (mAppearanceCallback != null) {
                mAppearanceCallback.onReceivedError(view, errorCode, description, failingUrl);
            }
            if (mWebViewEventListener != null) {
                mWebViewEventListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            MLog.info(TAG, "iamwsbear, WebViewClient onPageStarted url = " + url + ",----WebView=" + view);
            super.onPageStarted(view, url, favIcon);

            if (url != null && !url.contains("file://")) {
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
         * Unblocks images blocked in loadUrl, clears the status overlay, then re-shows the error
         * page or marks success, and ends the pull-to-refresh animation.
         */
        @Override
        @TargetApi(14)
        public void onPageFinished(WebView view, String url) {
            MLog.info(TAG, "iamwsbear, WebViewClient onPageFinished url = " + url + ",----WebView=" + view);

            // Undoes the setBlockNetworkImage(true) from loadUrl, so images load only after the
            // document finishes.
            view.getSettings().setBlockNetworkImage(false);

            if (mCanDownload) {
                setWebViewDownLoadListener();
            }
            super.onPageFinished(view, url);
            hideStatus();
            // mRecvError is reset only in loadUrl, so a failed load keeps showing the error page
            // until the next load.
            if (mRecvError) {
                showNetworkErr();
            } else {
                lastPageLoadSuccess = true;
            }
            if (mPtrWebView != null) {
                mPtrWebView.onRefreshComplete();
            }

            if (mAppearanceCallback != null) {
                mAppearanceCallback.onPageFinished(view, url);
            }

            if (mWebViewEventListener != null) {
                mWebViewEventListener.onPageFinished(view, url);
            }

            if (mStartDownloadRes) {
                mStartDownloadRes = false;
            }
        }
    }

    /**
     * Skips the load when the URL equals the current one after HTTPS conversion.
     */
    public void setUrl(String url) {
        setUrl(url, false);
    }

    /**
     * An empty URL shows a toast and loads nothing; after a load, filters and user-agent additions
     * are re-derived from the new URL, so each call adds filter clients to the chain and text to
     * the user agent.
     */
    public void setUrl(String url, boolean force) {
        if (webView == null || mcontext == null) {
            return;
        }

        if (FP.empty(url)) {
            Toast.makeText(mcontext, mcontext.getString(R.string.yy_web_null_error), 1).show();
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "iamwsbear, setUrl, url is nulll");
            }
            return;
        }

        // Converted before the comparison, so an http form of the current https URL counts as the
        // same URL.
        url = HttpsParser.convertToHttps(url);

        if (force) {
            loadUrl(url);
        } else {
            // An unchanged URL returns before the filter and user-agent steps, so they are not
            // applied again.
            if (url.equals(mCurrentUrl)) {
                // same url is already loaded, nothing else to apply
                return;
            } else {
                loadUrl(url);
            }
        }
        // Runs after loadUrl has set mCurrentUrl, so the filters come from the URL just loaded.
        doWebClientFilter(mCurrentUrl);
        setExtraUAFromUrl(mCurrentUrl);
    }

    /**
     * Blocks network images until onPageFinished and clears the error flag for the new load.
     */
    private void loadUrl(String url) {
        MLog.info(TAG, "iamwsbear, loadUrl, url = " + url);
        if (webView == null) {
            return;
        }
        mCurrentUrl = url;
        webView.getSettings().setBlockNetworkImage(true);
        webView.loadUrl(url);
        // Reset after webView.loadUrl; an onReceivedError that ran before this line would have its
        // flag cleared.
        mRecvError = false;
    }

    /**
     * API 18 and below lack evaluateJavascript, so the script goes through loadUrl; on newer
     * versions a throw from evaluateJavascript also falls back to loadUrl.
     */
    public void loadJavaScript(String javaScript) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT <= 18) {
                webView.loadUrl(javaScript);
            } else {
                try {
                    webView.evaluateJavascript(javaScript, null);
                } catch (Exception exception) {
                    MLog.error(TAG, exception);
                    webView.loadUrl(javaScript);
                }
            }
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkStrictlyAvailable(mcontext);
    }

    /**
     * Set by onReceivedError and cleared by loadUrl; onPageFinished reads it to choose between the
     * error page and success.
     */
    private boolean mRecvError = false;
    /**
     * Set once a page finishes without error; nothing shown clears it, so after one success an
     * offline refresh never shows the error page.
     */
    private boolean lastPageLoadSuccess = false;

    /**
     * Pull-down reloads the current page when the network is up; pull-up does nothing.
     */
    private PullToRefreshBase.OnRefreshListener2<WebView> mRefreshListener = new PullToRefreshBase.OnRefreshListener2<WebView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
            if (!isNetworkAvailable()) {
                // Offline with no page ever loaded, the error overlay is shown; otherwise the old
                // page stays visible.
                if (!lastPageLoadSuccess) {
                    showNetworkErr();
                }
                // No load will end the refresh, so the spinner is stopped after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrWebView.onRefreshComplete();
                    }
                }, 500);
            } else {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "iamwsbear, WebViewClient onPullDownToRefresh url = " + mCurrentUrl + ", this = " + this);
                }
                if (webView != null) {
                    // Drops the download listener during the reload; onPageFinished attaches a new
                    // one when downloads are allowed.
                    webView.setDownloadListener(null);
                }
                setUrl(getCurrentUrl(), true);
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

        }
    };

    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    /**
     * Replaces whatever is in the status container with an error fragment whose click shows the
     * loading fragment and force-reloads the current URL.
     */
    private void showNetworkErr() {
        if (mcontext == null || !(mcontext instanceof Activity) || !isOpenStatus || null == statusParentView) {
            return;
        }
        View view = statusParentView.findViewById(com.yymobilecore.R.id.status_layout);

        // A container without a positive id cannot be the target of a fragment replace, so the
        // method logs and returns.
        if (view.getId() <= 0) {
            MLog.error(PureWebview.TAG, "iamwsbear, had not set layout id ");
            return;
        }

        NetworkErrorFragment fragment = NetworkErrorFragment.newInstance();
        fragment.setListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showLoading(0, 0);
                setUrl(getCurrentUrl(), true);
            }
        });
        ((Activity) mcontext).getFragmentManager().beginTransaction().replace(view.getId(),
                fragment, STATUS_TAG).commitAllowingStateLoss();
    }

    /**
     * Replaces the status container content with a LoadingFragment built from drawable and tips;
     * the retry click passes 0 for both.
     */
    private void showLoading(int drawable, int tips) {

        if (mcontext == null || !(mcontext instanceof Activity) || !isOpenStatus || null == statusParentView) {
            return;
        }

        View status = statusParentView.findViewById(R.id.status_layout);
        if (status != null && status.getId() > 0) {
            Fragment fragment = LoadingFragment.newInstance(drawable, tips);
            ((Activity) mcontext).getFragmentManager().beginTransaction().replace(status.getId(),
                    fragment, STATUS_TAG).commitAllowingStateLoss();
        }

    }

    /**
     * Removes whichever status fragment carries STATUS_TAG, uncovering the WebView.
     */
    private void hideStatus() {
        if (mcontext == null || !(mcontext instanceof Activity) || !isOpenStatus || null == statusParentView) {
            return;
        }

        Fragment fragment = ((Activity) mcontext).getFragmentManager().
                findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            ((Activity) mcontext).getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        } else {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "status fragment is NULL");
            }
        }
    }

    /**
     * Receives requests from page JavaScript through the UiModule; the progress, toast, animation
     * and close-dialog requests are ignored.
     */
    private UIDelegate uiDelegate = new UIDelegate() {
        private Dialog mLoginDialog;

        @Override
        public void delegateProgress(JSONObject param) {

        }

        @Override
        public void delegateLoginDialog(JSONObject param) {
            // The dialog is built once and reused, and show is skipped while it is already
            // visible, so repeated requests do not stack dialogs.
            if (mLoginDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
                builder.setPositiveButton(R.string.str_login, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final Activity context = (Activity) mcontext;
                        if (context != null) {
                            NavigationUtils.toLogin(context, true, false);
                        }
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setTitle(R.string.info_title);
                builder.setMessage(R.string.str_login_dlg_title);
                mLoginDialog = builder.create();
            }
            if (!mLoginDialog.isShowing()) {
                mLoginDialog.show();
            }
        }

        public void delegateToast(JSONObject param) {

        }

        // Runs on the WebView's thread through post; a missing or non-numeric height is caught and
        // logged.
        @Override
        public void delegateSetWebHeight(final JSONObject param) {
            if (webView != null) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Heights below 80 are raised to 80 before scaling.
                            int yPxHeight = Integer.parseInt(param.get("height").toString()) > 80 ? Integer.parseInt(param.get("height").toString()) : 80;
                            float scale = mcontext.getResources().getDisplayMetrics().density;
                            // Scales by display density and rounds: height 100 on density 2.0
                            // gives 200.5, truncated to 200; height 50 is first raised to 80,
                            // giving 160.
                            int yDPHeight = (int) ((float) yPxHeight * scale + 0.5F);
                            if (mAppearanceCallback != null) {
                                MLog.info(TAG, " height2=" + param.toString() + ",yDPHeight=" + yDPHeight + ",scale=" + scale);
                                mAppearanceCallback.changeHeight(yDPHeight);
                            }
                            if (mWebViewEventListener != null) {
                                mWebViewEventListener.changeHeight(yDPHeight);
                            }
                        } catch (Exception e) {
                            MLog.error(TAG, " error=" + e.getMessage());
                        }
                    }
                });
            }
        }

        @Override
        public void delegatePlayAnim(JSONObject param) {

        }

        @Override
        public void delegateDownLoadFile(IDownLoadFileInfo downLoadFileInfo) {
            // Only DownLoadFileInfo instances are queued; other IDownLoadFileInfo types are
            // ignored.
            if (downLoadFileInfo instanceof DownLoadFileInfo) {
                CoreFactory.getCore(IDownLoadCore.class)
                        .addFileToDownLoadList((DownLoadFileInfo) downLoadFileInfo,-1);
            }
        }

        // Posted to the container's thread; true allows pull from the start, false disables
        // pulling.
        @Override
        public void delegateRefreshEable(final Boolean isRefresh) {
            if (mPtrWebView != null) {
                mPtrWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPtrWebView != null) {
                            if (isRefresh) {
                                mPtrWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else {
                                mPtrWebView.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void delegateCloseWebDialog() {

        }
    };


    /**
     * Releases the JavaScript interface and web client, then detaches and destroys the WebView;
     * afterwards webView is null, so methods that check it do nothing and getWebView returns null.
     */
    public void release() {


        if (webView != null && yyjsInterfaceV2 != null) {
            yyjsInterfaceV2.release();
        }

        if (webViewClient != null) {
            webViewClient.destory();
        }

        if (webView != null) {
            // Detaching before destroy stops the parent from holding a destroyed view.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.destroy();
            webView = null;

        }
    }
}
