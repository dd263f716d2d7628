/*
 * Registers five deep-link routes under the "Web" authority that open a web page or a web
 * half-window popup from a yymobile URI. getList builds one NavRestApi per route, and each route's
 * run reads fixed positions of the URI path segments and passes them to a shared helper. The
 * full-page helpers decode the embedded URL, read integer query flags through parseUrlToGetRefresh
 * and parseUriParams, and navigate on the UI thread. The popup routes parse size, alpha and colour
 * strings into a WebViewPopupBuilder, and wait for the first main-activity resume event when no
 * main activity exists yet.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onOpenWebPopWindow_EventArgs;
import com.yy.mobile.ui.deeplink.DeepLinkBackManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.onepiece.request.OnepieceGetH5VersionAction;
import com.yymobile.core.webview.popup.WebViewPopupBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebCtrlApiList implements IRestApiList {
    private static final String TAG = "WebCtrlApiList";
    private static final String AUTHORITY = "Web";

    @Override
    public List<IRestApiEx> getList() {
        // Each call creates new route objects, so the popup routes' stored subscriptions are never
        // shared between lists.
        List<IRestApiEx> list = new ArrayList<>();

        list.add(gotoWeb());
        list.add(gotoOnePieceWeb());
        list.add(gotoAsynWeb());
        list.add(gotoWebPopupWindow());
        list.add(gotoExWebPopupWindow());
        return list;
    }

    @RestRoute(
            authority = AUTHORITY,
            path = "AsynWebView/Features/#/Url/*",
            eg = "yymobile://Web/AsynWebView/Features/{features}/Url/{url}",
            desc = "跳转webview，兼容ios asynwebview, features(整型，无用，一般填5)"
    )
    private IRestApiEx gotoAsynWeb() {
        return new NavRestApi() {
            public String getAuthority() {
                return AUTHORITY;
            }

            public String getPath() {
                return "AsynWebView/Features/#/Url/*";
            }

            public void run() {
                INavParam param = getParam();

                Uri uri = param.uri;
                List<String> segments = uri.getPathSegments();
                // The authority "Web" is the URI host, not a path segment, so
                // "AsynWebView/Features/5/Url/x" yields [AsynWebView, Features, 5, Url, x]: index
                // 2 is features and index 4 is the url. A non-numeric features segment throws
                // NumberFormatException, and a url holding unencoded slashes splits into extra
                // segments, so only its first part would be read.
                int features = Integer.valueOf(segments.get(2));
                String url = String.valueOf(segments.get(4));
                handleWeb(param, features, url);
            }
        };
    }

    @RestRoute(
            authority = AUTHORITY,
            path = "Features/#/Url/*",
            eg = "yymobile://Web/Features/{features}/Url/{url}",
            desc = "跳转web页面,features(整型，无用，一般填5)"
    )
    private IRestApiEx gotoWeb() {
        return new NavRestApi() {
            public String getAuthority() {
                return AUTHORITY;
            }

            public String getPath() {
                return "Features/#/Url/*";
            }

            public void run() {
                INavParam param = getParam();

                Uri uri = param.uri;
                List<String> segments = uri.getPathSegments();
                // Without the leading route word the layout shifts down by one: "Features/5/Url/x"
                // gives [Features, 5, Url, x], so features is index 1 and the url is index 3.
                int features = Integer.valueOf(segments.get(1));
                String url = String.valueOf(segments.get(3));

                handleWeb(param, features, url);
            }
        };
    }

    @RestRoute(
            authority = AUTHORITY,
            path = "OnePiece/Features/#/Url/*",
            eg = "yymobile://Web/OnePiece/Features/{features}/Url/{url}",
            desc = "跳转一件web页面，features(整型，无用，一般填5)"
    )
    private IRestApiEx gotoOnePieceWeb() {
        return new NavRestApi() {
            public String getAuthority() {
                return AUTHORITY;
            }

            public String getPath() {
                return "OnePiece/Features/#/Url/*";
            }

            public void run() {
                INavParam param = getParam();

                Uri uri = param.uri;
                List<String> segments = uri.getPathSegments();
                // Same segment layout as the AsynWebView route, but it goes through the OnePiece
                // helper, which rewrites a version placeholder in the url.
                int features = Integer.valueOf(segments.get(2));
                String url = String.valueOf(segments.get(4));

                handleOnePieceWeb(param, features, url);
            }
        };
    }

    @RestRoute(
            authority = AUTHORITY,
            path = "WebPopupWindow/*/*/*/*/*/*/*",
            eg = "yymobile://Web/WebPopupWindow/{url}/{dimAlpha}/{backGroundColor}/{backGroundAlpha}/{cancelable}/{width}/{height}",
            desc = "跳转web半窗"
    )
    private IRestApiEx gotoWebPopupWindow() {
        return new NavRestApi() {

            // Holds the resume-event subscription so that the callback can dispose of itself after
            // the popup has been shown once.
            private Disposable mDisposable;

            public String getAuthority() {
                return AUTHORITY;
            }

            public String getPath() {
                return "WebPopupWindow/*/*/*/*/*/*/*";
            }

            public void run() {
                INavParam param = getParam();

                Uri uri = param.uri;
                MLog.info(TAG, "gotoWebPopupWindow run uri:" + uri);
                List<String> segments = uri.getPathSegments();
                // Index 0 is "WebPopupWindow", and indexes 1 to 7 carry the url, dim alpha,
                // colour, colour alpha, cancelable, width and height. They stay strings here and
                // are parsed in showWebPopupWindow, so a non-numeric width or alpha throws there.
                String url = segments.get(1);
                String dimAlpha = segments.get(2);
                String backGroundColor = segments.get(3);
                String backGroundAlpha = segments.get(4);
                String cancelable = segments.get(5);
                String width = segments.get(6);
                String height = segments.get(7);
                MLog.info(TAG, "gotoWebPopupWindow url:" + url + " dimAlpha:" + dimAlpha + " backGroundColor:" + backGroundColor + " backGroundAlpha" + backGroundAlpha + " cancelable:" + cancelable + " width:" + width + " height:" + height);
                Activity act = param.context;
                MLog.info(TAG, "activity:" + act);
                // The decision rests on whether the app's main activity exists, not on
                // param.context. With no main activity, showing is deferred rather than done
                // against the current context.
                if (YYActivityManager.INSTANCE.getMainActivity() == null) {
                    // 还没有主Activity时，等到它resume后再弹出半窗
                    mDisposable = RxBus.getDefault().register(HostLifeCircleEvent.class).subscribe(new Consumer<HostLifeCircleEvent>() {
                        @Override
                        public void accept(HostLifeCircleEvent hostLifeCircleEvent) throws Exception {
                            // Only the resume state triggers the popup. Other lifecycle events are
                            // ignored and the subscription stays active until a resume arrives.
                            if (hostLifeCircleEvent.getMState().equals("ACTIVITY_ONRESUME")){
                                Activity activity = YYActivityManager.INSTANCE.getMainActivity();
                                showWebPopupWindow((FragmentActivity) activity, param.mBundle, width, height, url, dimAlpha, backGroundColor, backGroundAlpha, cancelable);
                                // Disposing right after showing ensures that later resumes do not
                                // open the popup again.
                                RxUtils.dispose(mDisposable);
                            }
                        }
                    },RxUtils.errorConsumer(TAG));

                } else {
                    // A null context falls back to the current foreground activity. The cast below
                    // throws ClassCastException if that activity is not a FragmentActivity.
                    if (act == null) {
                        act = YYActivityManager.INSTANCE.getCurrentActivity();
                    }
                    showWebPopupWindow((FragmentActivity) act, param.mBundle, width, height, url, dimAlpha, backGroundColor, backGroundAlpha, cancelable);
                }
            }
        };
    }

    private IRestApiEx gotoExWebPopupWindow() {
        return new NavRestApi() {

            private Disposable mDisposable;

            public String getAuthority() {
                return AUTHORITY;
            }

            public String getPath() {
                // Nine wildcards, compared with seven in the plain popup route: segments 8 and 9
                // add a landscape width and height. Unlike that route, it does not pass the
                // request bundle.
                return "WebPopupWindow/*/*/*/*/*/*/*/*/*";
            }

            public void run() {
                INavParam param = getParam();

                Uri uri = param.uri;
                MLog.info(TAG, "gotoWebPopupWindow run uri:" + uri);
                List<String> segments = uri.getPathSegments();
                String url = segments.get(1);
                String dimAlpha = segments.get(2);
                String backGroundColor = segments.get(3);
                String backGroundAlpha = segments.get(4);
                String cancelable = segments.get(5);
                String width = segments.get(6);
                String height = segments.get(7);
                String landScapeWidth = segments.get(8);
                String landScapeHeight = segments.get(9);

                MLog.info(TAG, "gotoWebPopupWindow url:" + url + " dimAlpha:" + dimAlpha + " backGroundColor:" +
                        backGroundColor + " backGroundAlpha" + backGroundAlpha + " cancelable:" + cancelable +
                        " width:" + width + " height:" + height + " landScapeWidth:" + landScapeWidth + " landScapeHeight:" + landScapeHeight);
                Activity act = param.context;
                MLog.info(TAG, "activity:" + act);
                if (YYActivityManager.INSTANCE.getMainActivity() == null) {
                    // 还没有主Activity时，等到它resume后再弹出半窗
                    mDisposable = RxBus.getDefault().register(HostLifeCircleEvent.class).subscribe(new Consumer<HostLifeCircleEvent>() {
                        @Override
                        public void accept(HostLifeCircleEvent hostLifeCircleEvent) throws Exception {
                            if (hostLifeCircleEvent.getMState().equals("ACTIVITY_ONRESUME")) {
                                Activity activity = YYActivityManager.INSTANCE.getMainActivity();
                                showWebPopupWindow((FragmentActivity) activity, width, height, url, dimAlpha, backGroundColor, backGroundAlpha, cancelable, landScapeWidth, landScapeHeight);
                                RxUtils.dispose(mDisposable);
                            }
                        }
                    }, RxUtils.errorConsumer(TAG));

                } else {
                    if (act == null) {
                        act = YYActivityManager.INSTANCE.getCurrentActivity();
                    }
                    showWebPopupWindow((FragmentActivity) act, width, height, url, dimAlpha, backGroundColor, backGroundAlpha, cancelable, landScapeWidth, landScapeHeight);
                }
            }
        };
    }

    private void showWebPopupWindow(FragmentActivity activity, Bundle bundle, String width, String height, String url, String dimAlpha, String backGroundColor, String backGroundAlpha, String cancelable) {
        // Bundle.getInt returns 0 for an absent key, so only an explicit value of 1 selects the
        // red-packet-rain variant. A null bundle selects the plain popup.
        boolean isRedRain = bundle != null && bundle.getInt("is_red_packet_rain") == 1;
        if (isRedRain) {
            // Compared with the plain branch, this adds full-screen mode, a business tag and a
            // close button placed with the given drawable and offsets. Both branches parse width
            // and height with Integer.parseInt, so a segment such as "abc" throws out of the
            // route's run.
            new WebViewPopupBuilder()
                    .setPortritSize(Integer.parseInt(width), Integer.parseInt(height))
                    .setUrl(url)
                    .setDimAlpha(Float.parseFloat(dimAlpha))
                    .setBackgroundColor(backGroundColor)
                    .setBackgroundColorAlpha(Float.parseFloat(backGroundAlpha))
                    .setCancelable(true)
                    .setBizFrom("is_red_packet_rain")
                    .isFullScreen(true)
                    .setCloseBtn(true, R.drawable.ic_red_packet_rain_close,0.1, 0.84)
                    .show(activity);
        } else {

            new WebViewPopupBuilder()
                    .setPortritSize(Integer.parseInt(width), Integer.parseInt(height))
                    .setUrl(url)
                    .setDimAlpha(Float.parseFloat(dimAlpha))
                    .setBackgroundColor(backGroundColor)
                    .setBackgroundColorAlpha(Float.parseFloat(backGroundAlpha))
                    .setCancelable(true)
                    .show(activity);
        }
    }

    private void showWebPopupWindow(FragmentActivity activity, String width, String height, String url, String dimAlpha, String backGroundColor, String backGroundAlpha, String cancelable, String lWidth, String lHeight) {
        // Same portrait setup as the plain popup, plus a landscape designed size parsed from the
        // two extra segments.
        new WebViewPopupBuilder()
                .setPortritSize(Integer.parseInt(width), Integer.parseInt(height))
                .setUrl(url)
                .setDimAlpha(Float.parseFloat(dimAlpha))
                .setBackgroundColor(backGroundColor)
                .setBackgroundColorAlpha(Float.parseFloat(backGroundAlpha))
                .setCancelable(true)
                .setLandscapeDesignedPXSize(Integer.parseInt(lWidth), Integer.parseInt(lHeight))
                .show(activity);
    }

    /**
     * Reads param.context without a null check, so this route requires a non-null activity in the
     * params. All the work runs inside runOnUiThread.
     */
    private void handleWeb(INavParam param, int features, String encodeUrl) {
        final Activity act = param.context;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty encodeUrl leaves url as "", so both flags parse to 0 and the default
                // navigation branch is taken.
                String url = "";
                if (!FP.empty(encodeUrl)) {
                    url = Uri.decode(encodeUrl);
                }

                final int isRefresh = parseUrlToGetRefresh(url, "isRefresh");
                final int isReshPart = parseUrlToGetRefresh(url, "isReshPart");

                // 处理DeepLink信息
                DeepLinkBackManager.Companion.getInstance().handleDeeplinkH5(url);

                try {
                    // While the logged-in user is broadcasting live, the page is not opened. An
                    // open-popup event carrying the url and the goHistory flag is posted instead,
                    // and the method returns. If the core lookup throws, the error is logged and
                    // normal navigation continues.
                    if (ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()) {
                        //开播中
                        final boolean isGoHistory = parseUrlToGetRefresh(url, "goHistory") == 1;
                        IMobileLiveClient_onOpenWebPopWindow_EventArgs eventArgs = new IMobileLiveClient_onOpenWebPopWindow_EventArgs(url);
                        eventArgs.isGoHistory = isGoHistory;
                        RxBus.getDefault().post(eventArgs);
                        return;
                    }
                } catch (Throwable ex) {
                    MLog.error(TAG, ex);
                }
                MLog.info(TAG, " toJSSupportedWebView handleWeb...");
                // When either flag is 1, the third argument is 7200 if isReshPart is 1 and 7100
                // otherwise. For example, "...?isRefresh=1" passes 7100 and "...?isReshPart=1"
                // passes 7200.
                if (isRefresh == 1 || isReshPart == 1) {
                    NavigationUtils.toJSSupportedWebView(act, url, isReshPart == 1 ? 7200 : 7100, isRefresh, isReshPart, "", "", param.mBundle);
                } else {
                    // Without either flag, the long overload is used. It passes the original
                    // deep-link string, or "" when the uri is null, along with the bundle.
                    NavigationUtils.toJSSupportedWebView(act, url, null, true, Gravity.CENTER, false, false, false, false, "", "", param.uri == null ? "" : param.uri.toString(), param.mBundle);
                }

            }
        });
    }

    private void handleOnePieceWeb(final INavParam param, final int features, final String encodeUrl) {
        final Activity act = param.context;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String url = "";
                if (!FP.empty(encodeUrl)) {
                    url = Uri.decode(encodeUrl);
                }

                final int isRefresh = parseUrlToGetRefresh(url, "isRefresh");
                final int isReshPart = parseUrlToGetRefresh(url, "isReshPart");
                MLog.info(TAG, " toJSSupportedWebView handleOnePieceWeb...");
                // An empty or undecodable url produces no navigation at all.
                if (!TextUtils.isEmpty(url)) {
                    final String finalUrl = url;
                    YYStore.INSTANCE.dispatch(new OnepieceGetH5VersionAction())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    String url = finalUrl;
                                    if (s != null && !TextUtils.isEmpty(s)) {
                                        url = url.replace("yijian-universal-proxy", s);
                                    } else {
                                        url = url.replace("yijian-universal-proxy", "2.4");
                                    }
                                    NavigationUtils.toOnePieceJSSupportedWebView(act, url, isReshPart == 1 ? 7200 : 7100, isRefresh, isReshPart);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    NavigationUtils.toOnePieceJSSupportedWebView(act, finalUrl.replace("yijian-universal-proxy", "2.4"), isReshPart == 1 ? 7200 : 7100, isRefresh, isReshPart);
                                }
                            });
                }
            }
        });
    }

    /**
     * 从url的查询参数中取出整型字段，取不到时返回0
     *
     * @param url
     * @param tag 需要获取的字段
     */
    private int parseUrlToGetRefresh(String url, String tag) {
        // Any parsing exception is logged and treated as an absent flag, so the method returns 0.
        try {
            HashMap<String, String> urlParamsList = parseUriParams(Uri.parse(url));
            if (!urlParamsList.containsKey(tag)) {
                return 0;
            }
            String refreshflag = urlParamsList.get(tag);
            return StringUtils.safeParseInt(refreshflag);
        } catch (Exception e) {
            MLog.info(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * Splits the encoded query on '&' and splits each pair at its first '='. A name without '='
     * gets "", and a repeated name keeps its last value. Example: "a=1&b&c=x%20y" gives a="1",
     * b="" and c="x y".
     */
    private HashMap<String, String> parseUriParams(final Uri uri) {

        final HashMap<String, String> params = new HashMap<String, String>();

        final String queryParams = uri.getEncodedQuery();
        if (FP.empty(queryParams)) {
            return params;
        }
        int start = 0;

        do {
            final int next = queryParams.indexOf('&', start);
            final int end = (next == -1) ? queryParams.length() : next;

            // An '=' found past the current '&' belongs to a later pair. Clamping it to end makes
            // a name-only pair such as "b" in "b&c=1" take the whole span as its name.
            int separator = queryParams.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            final String name = queryParams.substring(start, separator);
            final String value = separator < end ? queryParams.substring(separator + 1, end) : "";

            // Actually decode the name/value and add it into the parameters
            params.put(Uri.decode(name), Uri.decode(value));

            // Moving past the '&' ends the loop cleanly on a trailing '&'. For "a=1&" (length 4),
            // end is 3, start becomes 4, and the loop stops without adding an empty entry.
            start = end + 1;
        } while (start < queryParams.length());


        return params;
    }
}
