/*
 * Gathers static entry points that open screens across the app, each building a request and
 * handing it to one of a few launch paths. Explicit-class intents go through slideStartActivity,
 * slideStartActivityForResult or fadeStartActivity, which pass straight to the base-api class of
 * the same name. String routes go through ARouter, plugin screens are reached by action-named
 * intents given to SmallProxy.startAction with a KEY or method-name extra, and main-screen jumps
 * go through the NavigationUtilApi that CoreApiManager returns. Most of the many
 * toJSSupportedWebView overloads only fill in defaults and forward to a few bodies that put the
 * web extras on an intent for JsSupportWebAcitivity. Screens for short video, moments and voice
 * room are launched from a Runnable posted to a PluginLoadingDialog loader tied to a Plugin value.
 * The class keeps no mutable state, and many methods cast the caller's Context to Activity, so
 * they need an Activity to work.
 */
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.baseapi.AppidPlatform;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.framework.unionapi.IAppIdCore;
import com.yy.mobile.http.httpsparser.HttpsParser;
import com.yy.mobile.main.channellist.IGo2ChannelListAction;
import com.yy.mobile.main.gamecenter.IGameCenterCore;
import com.yy.mobile.plugin.homeapi.store.HomePageStore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.manager.Plugin;
import com.yy.mobile.plugin.manager.loading.PluginLoadingDialog;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.small.SmallProxy;
import com.yy.mobile.ui.channel.SignDetailsActivity;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.common.OnePieceJsSupportWebAcitivity;
import com.yy.mobile.ui.common.PhotoDisplayActivity;
import com.yy.mobile.ui.gallery.GalleryAnchorDetailActivity;
import com.yy.mobile.ui.gallery.GalleryBigPhotoDisplayActivity;
import com.yy.mobile.ui.gallery.GalleryDisplayActivity;
import com.yy.mobile.ui.gallery.GalleryPickPhotoActivity;
import com.yy.mobile.ui.gallery.StaggeredGridActivity;
import com.yy.mobile.ui.home.LivingSubNavActivity;
import com.yy.mobile.ui.home.label.LivingLabelPageActivity;
import com.yy.mobile.ui.home.navto.LivingMorePageActivity;
import com.yy.mobile.ui.home.navto.PreviewActivity;
import com.yy.mobile.ui.home.navto.TopicDetailActivity;
import com.yy.mobile.ui.home.navto.TopicListActivity;
import com.yy.mobile.ui.messagenotifycenter.InteractiveMessageActivity;
import com.yy.mobile.ui.messagenotifycenter.MessageCenterActivity;
import com.yy.mobile.ui.messagenotifycenter.MessageDetailActivity;
import com.yy.mobile.ui.messagenotifycenter.MessageHistoryActivity;
import com.yy.mobile.ui.messagenotifycenter.SystemMessageActivity;
import com.yy.mobile.ui.profile.anchor.AnchorFansListActivity;
import com.yy.mobile.ui.profile.anchor.AnchorWorksDetailActivity;
import com.yy.mobile.ui.profile.user.UserGalleryActivity;
import com.yy.mobile.ui.report.ReportActivity;
import com.yy.mobile.ui.setting.AboutActivity;
import com.yy.mobile.ui.setting.MsgNoticeActivity;
import com.yy.mobile.ui.setting.PushSettingActivity;
import com.yy.mobile.ui.setting.SafeCenterActivity;
import com.yy.mobile.ui.setting.VRQrCodeActivity;
import com.yy.mobile.ui.widget.photopicker.PhotoPickActivity;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.LinkUriProvider;
import com.yymobile.core.UriProvider;
import com.yymobile.core.gallery.module.CommentInfo;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.live.livecore.JoinChannelIntent;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;
import com.yymobile.core.moment.MomentCategory;
import com.yymobile.core.moment.MomentInfo;
import com.yymobile.core.moment.request.MomentFrom;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class NavigationUtils {

    public static final int BIND_YY_ACCOUNT_REQUEST_CODE = 546;

    private static final String TAG = "NavigationUtils";

    /**
     * The call is fully qualified because the simple name NavigationUtils resolves to this class
     * itself. It hands the intent to the base-api helper of the same name, which most
     * explicit-class launchers below use to start their screen.
     */
    public static void slideStartActivity(Context context, Intent intent) {
        com.yy.mobile.baseapi.NavigationUtils.slideStartActivity(context, intent);
    }

    /**
     * Same hand-off for launches that expect a result. requestCode is passed through unchanged, so
     * the caller's onActivityResult must check for that same value.
     */
    public static void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        com.yy.mobile.baseapi.NavigationUtils.slideStartActivityForResult(context, intent, requestCode);
    }

    /**
     * 淡出打开类
     *
     * @param context
     * @param intent
     */
    public static void fadeStartActivity(Context context, Intent intent) {
        // In this class the only caller is toJSSupportedWebViewFullScreen; every other launcher
        // here uses the slide helpers or starts the activity directly.
        com.yy.mobile.baseapi.NavigationUtils.fadeStartActivity(context, intent);
    }

    public static void navToBrower(Context context, String url) {

        // Builds a VIEW intent for the url and wraps it in a system chooser with a null title, so
        // the user picks the handling app. The chooser, not the raw VIEW intent, is what gets
        // started.
        Intent it = new Intent(Intent.ACTION_VIEW);
        // The url is passed through HttpsParser.convertToHttps before it is parsed, so the chooser
        // sees the rewritten address.
        url = HttpsParser.convertToHttps(url);
        it.setData(Uri.parse(url));
        it = Intent.createChooser(it, null);
        slideStartActivity(context, it);
    }

    public static void navTo(Activity context, String uriString) {
        // The path string is resolved through ARouter and navigation starts from the given
        // Activity. Unlike navToUri(Activity, String), this form does no empty check or trimming.
        ARouter.getInstance().build(uriString).navigation(context);
    }

    public static void navTo(Activity context, Uri uri) {
        ARouter.getInstance().build(uri).navigation(context);
    }

    public static void navToUri(Activity context, String uriString) {
        // Null or empty input returns without routing. Otherwise surrounding whitespace is trimmed
        // before parsing, so " /User/View " is routed as "/User/View".
        if (TextUtils.isEmpty(uriString)) {
            return;
        }

        Uri uri = Uri.parse(uriString.trim());
        navToUri(context, uri);
    }

    public static void navToUri(Activity context, Uri uri) {
        ARouter.getInstance().build(uri).navigation(context);
    }

    public static void navTo(Activity context, String uriString, Object others) {
        ARouter.getInstance().build(uriString).navigation(context);
    }

    public static void navTo(Activity context, Uri uri, Object others) {
        ARouter.getInstance().build(uri).navigation(context);
    }

    /**
     * Open anchor works detail page
     *
     * @param act
     * @param anchorId
     */
    public static void toAnchorWorksDetailActivity(Context act, long anchorId, String category) {
        Intent intent = new Intent(act, AnchorWorksDetailActivity.class);
        // The anchor id is stored under anchor_uid, which is the same key toAnchorFansListActivity
        // uses for its anchor id.
        intent.putExtra("anchor_uid", anchorId);
        intent.putExtra("category", category);
        slideStartActivity(act, intent);
    }

    public static void toPhotoPickActivityForResult(Context context, boolean isPreviewCover, boolean isLandscape, int requestCode) {
        // All three PhotoPickActivity launchers share one target and differ only in their extras.
        // This one sets the preview-cover and landscape flags, the next adds the cover path to
        // edit, and the QR variant replaces the cover flag with a scan flag and a path key.
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra("params_preview_cover", isPreviewCover);
        intent.putExtra("params_request_landscape", isLandscape);
        slideStartActivityForResult(context, intent, requestCode);
    }

    public static void toEditPickActivityForResult(Context context, String converPath, boolean isPreviewCover, boolean isLandscape, int requestCode) {
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra("params_preview_cover", isPreviewCover);
        intent.putExtra("params_request_landscape", isLandscape);
        // The cover path travels under params_request_edit_conver_path, spelled exactly as shown.
        // The result comes back through the caller's requestCode.
        intent.putExtra("params_request_edit_conver_path", converPath);
        slideStartActivityForResult(context, intent, requestCode);
    }

    public static void toQrcodePhotoPickActivityForResult(Context context, boolean isQRcode, boolean isLandscape, int requestCode, String keyOfPath) {
        Intent intent = new Intent(context, PhotoPickActivity.class);
        // The QR flag and keyOfPath replace the preview-cover extra; the landscape flag is still
        // sent.
        intent.putExtra("params_qrcode_scan", isQRcode);
        intent.putExtra("params_request_landscape", isLandscape);
        intent.putExtra("params_qrcode_pic_path", keyOfPath);
        slideStartActivityForResult(context, intent, requestCode);
    }

    public static void toVideoTopicGroupActivity(Activity context, String topicName, int navId) {
        // Plugin screens are addressed by action string. SmallProxy.startAction receives the
        // action, and the KEY extra names the target, so these string constants are the whole
        // contract with whatever handles the action.
        Intent intent = new Intent("SHENQU_ACTION_SHORTVIDEO_TOPIC");
        intent.putExtra("KEY", "ToActivityVideoTopicGroup");
        // A blank topic name is left out entirely rather than sent as an empty group_topic extra.
        if (!BlankUtil.isBlank(topicName)) {
            intent.putExtra("group_topic", topicName);
        }
        intent.putExtra("NAV_ID", navId);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing instance
        // of the target in the task, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        SmallProxy.startAction(intent, context);
    }

    public static void toLogin(Context act, boolean showBack, boolean isKicked) {
        toLogin(act);
    }

    public static void toLogin(Context act) {
        // The verbose message is only built when the log level allows verbose output, so the
        // string concatenation is skipped otherwise.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("login", "toLogin, act = " + act);
        }
        // Login is an ARouter route, /Login/Main, started without a request code, so no result
        // comes back to the caller.
        ARouter.getInstance().build("/Login/Main").navigation(act);
    }

    public static void toLogin(Context act, int requestCode) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("login", "toLogin, act = " + act);
        }
        // The cast requires act to be an Activity, because ARouter's for-result navigation takes
        // one; any other Context throws ClassCastException here before routing.
        ARouter.getInstance().build("/Login/Main").navigation((Activity) act, requestCode);
    }

    public static void toQuPaiProduction(Context context, long uid) {
        // With no network the plugin action is never started. Instead a toast with the no-network
        // string resource is shown, and the caller gets no other signal.
        if (NetworkUtils.isNetworkAvailable(context)) {
            Intent intent = new Intent("SHENQU_ACTION_SHENQU_LIST");
            intent.putExtra("KEY", "ToActivityProduction");
            intent.putExtra("QuPaiUid", uid);
            // context must be an Activity here; the cast throws ClassCastException otherwise.
            SmallProxy.startAction(intent, (Activity) context);
        } else {
            Toast.makeText(context, R.string.str_network_not_capable, 1).show();
        }
    }

    public static void toAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        slideStartActivity(context, intent);
    }

    public static void toTestPluginInfo(Context context) {
        ARouter.getInstance().build("/PersonalCenter/TestPluginInfo").navigation(context);
    }

    public static void toAppMarket(Context context) {
        try {
            Intent it = new Intent(Intent.ACTION_VIEW);
            // Opens the store listing for this app's own package through the market scheme, using
            // the package name read from the context.
            it.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            ActivityCompat.startActivity((Activity) context, it, null);
        } catch (Exception e) {
            Toast.makeText(context, "未检测到有安装应用市场", 0).show();
            MLog.error("toAppMarket", "no market installed");
        }
    }

    public static void toMainExit(Activity context, boolean exit) {
        // Main-screen navigation is delegated to whichever NavigationUtilApi implementation
        // CoreApiManager returns. These wrappers add nothing of their own, so changes in behaviour
        // belong in that implementation.
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMainExit(context, exit);
    }

    public static void toMain(Activity context, Bundle bundle) {
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMain(context, bundle);
    }

    public static void toMain(Activity context) {
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMain(context);
    }

    public static void toLoginAndMain(Activity context, Intent intentLogin, boolean isClearTop) {
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toLoginAndMain(context, intentLogin, isClearTop);
    }

    public static void toMainTab(Activity context, String tabId) {
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMainTab(context, tabId);
    }

    public static void toMainTab(Activity context, int index) {
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMainTab(context, index);
    }

    public static void toMyChatTab(Activity context, String tabId) {
        // All my-chat entry points share the IM_TO_MY_CHAT_ACTIVITY action and tell the receiver
        // what to do through my_chat_method_name. The other extras differ depending on which
        // method name is chosen.
        Intent intent = new Intent("IM_TO_MY_CHAT_ACTIVITY");
        intent.putExtra("my_chat_method_name", "toMyChatTab");
        intent.putExtra("my_chat_tab_id", tabId);
        SmallProxy.startAction(intent, context);
    }

    public static void toMyChatActivity(Activity context, boolean isShare, long sid, long ssid) {
        Intent intent = new Intent("IM_TO_MY_CHAT_ACTIVITY");
        // The channel form sends the share flag together with both channel ids sid and ssid, under
        // the method name toMyChatActivity_with_channel.
        intent.putExtra("my_chat_is_share", isShare);
        intent.putExtra("my_chat_sid", sid);
        intent.putExtra("my_chat_ssid", ssid);
        intent.putExtra("my_chat_method_name", "toMyChatActivity_with_channel");
        SmallProxy.startAction(intent, context);
    }

    public static void toMyChatActivityByShareLink(Activity context, String title, String contentText, String url, String imageUrl, int sourceType) {
        Intent intent = new Intent("IM_TO_MY_CHAT_ACTIVITY");
        // The share-link form sends title, text, url, image url and source type. The image-only
        // form below reuses the image url and source type keys.
        intent.putExtra("my_chat_method_name", "toMyChatActivity_with_yylink");
        intent.putExtra("my_chat_key_share_title", title);
        intent.putExtra("my_chat_key_share_text", contentText);
        intent.putExtra("my_chat_key_share_url", url);
        intent.putExtra("my_chat_key_share_imageurl", imageUrl);
        intent.putExtra("my_chat_key_share_sourcetype", sourceType);
        SmallProxy.startAction(intent, context);
    }

    public static void toMyChatActivityByShareImage(Activity context, String imageUrl, int sourceType) {
        Intent intent = new Intent("IM_TO_MY_CHAT_ACTIVITY");
        intent.putExtra("my_chat_method_name", "toMyChatActivity_with_imageurl");
        intent.putExtra("my_chat_key_share_imageurl", imageUrl);
        intent.putExtra("my_chat_key_share_sourcetype", sourceType);
        SmallProxy.startAction(intent, context);
    }

    public static void toMainUpdate(Activity context, boolean update) {
        // The target class is read from HomePageStore's current state rather than fixed here, so
        // it follows whatever main activity class the store holds at the time of the call.
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        // CLEAR_TOP combined with SINGLE_TOP returns to an existing main instance. Activities
        // above it are finished and this intent is delivered through onNewIntent instead of
        // recreating the main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MAIN_UPDATE_ID", update);
        slideStartActivity(context, intent);
    }

    public static void toUrl(Activity context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK starts the handler for the url in its own task. Unlike
        // navToBrower, no chooser is shown and no https rewrite is applied.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        slideStartActivity(context, intent);
    }

    public static void toJSSupportedWebView(Activity context, String url, boolean isFromBindPhoneAfterLogin) {
        // Defaults here are feature 17, refresh not disabled, no auto finish, no feedback button
        // and no extra bundle. Only the bind-phone flag comes from the caller.
        toJSSupportedWebView(context, url, 17,
                false, false, false, isFromBindPhoneAfterLogin, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, int requestCode, int isReurnRresh, int isReturnReshPart) {
        // Forwards to the requestCode body below with feature 17, both booleans false and a null
        // bundle. That body always starts for a result.
        toJSSupportedWebView(context, url
                , 17
                , false
                , false
                , requestCode
                , isReurnRresh
                , isReturnReshPart, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, int requestCode, int isReurnRresh, int isReturnReshPart, String deepinkChannel, String deeplinkBackUrl) {
        // Same as the previous overload, but it also carries the deep-link channel and back url
        // through the body that writes deeplink_channel and back_url.
        toJSSupportedWebView(context, url
                , 17
                , false
                , false
                , requestCode
                , isReurnRresh
                , isReturnReshPart, deepinkChannel, deeplinkBackUrl, null);
    }

    public static void toJSSupportedWebView(Activity context, String url, int requestCode, int isReurnRresh
            , int isReturnReshPart, String deepinkChannel, String deeplinkBackUrl, Bundle bundle) {
        toJSSupportedWebView(context, url
                , 17
                , false
                , false
                , requestCode
                , isReurnRresh
                , isReturnReshPart, deepinkChannel, deeplinkBackUrl, bundle);
    }

    public static void toJSSupportedWebView(Activity context, String url) {
        // The (Bundle) cast is needed because a bare null would match both the Bundle overload and
        // the one ending in String pageBackStyle, and the call would not compile.
        toJSSupportedWebView(context, url, 17, false, false, (Bundle) null);
    }

    public static void toJSSupportedWebView(Activity context, String url, Bundle bundle) {
        toJSSupportedWebView(context, url, 17, false, false, bundle);
    }

    public static void toJSSupportedWebView(Activity context, String url, String title) {
        // The caller's title is kept, and the next overload adds forceUsePageTitle true on top of
        // it.
        toJSSupportedWebView(context, url, title, false, false);
    }

    public static void toJSSupportedWebView(Activity context, String url, boolean disableRefresh, boolean autoFinish) {
        // The cast again picks the Bundle overload over the pageBackStyle overload, which has the
        // same leading parameters.
        toJSSupportedWebView(context, url, 17, disableRefresh, autoFinish, (Bundle) null);
    }


    public static void toJSSupportedWebView(Activity context, String url, String title, boolean disableRefresh, boolean autoFinish) {
        // forceUsePageTitle is fixed to true here, and the supplied title and both flags pass on
        // unchanged.
        toJSSupportedWebView(context, url, title, true, disableRefresh, autoFinish);
    }

    public static void toJSSupportedWebView(Activity context, String url, String title, boolean forceUsePageTitle, boolean disableRefresh, boolean autoFinish) {
        // The (Bundle) null selects the ten-argument body ending in Bundle over its twin ending in
        // String deeplinkChannel. A bare null would be ambiguous between the two.
        toJSSupportedWebView(
                context
                , url
                , title
                , forceUsePageTitle
                , 17
                , disableRefresh
                , autoFinish
                , false
                , false
                , (Bundle) null
        );
    }

    public static void toJSSupportedWebView(Activity context,
                                            String url, int feature, boolean disableRefresh, boolean autoFinish) {
        // Reaches the Bundle-ending body through the seven-argument overload, with showFeedback
        // false and a null bundle.
        toJSSupportedWebView(
                context,
                url,
                feature,
                disableRefresh,
                autoFinish,
                false,
                null
        );
    }

    public static void toJSSupportedWebView(Activity context,
                                            String url, int feature, boolean disableRefresh, boolean autoFinish, Bundle bundle) {
        toJSSupportedWebView(
                context,
                url,
                feature,
                disableRefresh,
                autoFinish,
                false,
                bundle
        );
    }

    public static void toJSSupportedWebView(Activity context,
                                            String url, int feature, boolean disableRefresh, boolean autoFinish,
                                            boolean showFeedback, boolean isFromBindPhoneAfterLogin, Bundle bundle) {
        // Fills in a null title and forceUsePageTitle true. Unlike the seven-argument form, it
        // passes the caller's bind-phone flag through.
        toJSSupportedWebView(
                context,
                url,
                null,
                true,
                feature,
                disableRefresh,
                autoFinish,
                showFeedback,
                isFromBindPhoneAfterLogin,
                bundle
        );
    }

    public static void toJSSupportedWebView(Activity context,
                                            String url, int feature, boolean disableRefresh, boolean autoFinish,
                                            boolean showFeedback, Bundle bundle) {
        toJSSupportedWebView(
                context,
                url,
                null,
                true,
                feature,
                disableRefresh,
                autoFinish,
                showFeedback,
                false,
                bundle
        );
    }

    public static void toJSSupportedWebView(Activity context,
                                            String url, int feature, boolean disableRefresh, boolean autoFinish, boolean showFeedback) {
        toJSSupportedWebView(
                context,
                url,
                null,
                true,
                feature,
                disableRefresh,
                autoFinish,
                showFeedback,
                false,
                (Bundle) null
        );
    }

    /**
     * 通过WebView展示web内容：
     *
     * @param context
     * @param url
     * @param title
     * @param forceUsePageTitle 是否强制使用网页上的title（只用于已经设置了title，而新打开的页面上有title，所以需要更新）
     * @param feature
     * @param disableRefresh
     * @param autoFinish
     * @param showFeedback      强制显示 显示右边反馈按钮
     */
    public static void toJSSupportedWebView(Activity context,
                                            String url, String title, boolean forceUsePageTitle,
                                            int feature, boolean disableRefresh, boolean autoFinish,
                                            boolean showFeedback, boolean isFromBindPhoneAfterLogin, Bundle bundle) {
        // A null context is logged as a warning and the call returns without launching anything,
        // instead of throwing.
        if (context == null) {
            MLog.warn("toJSSupportedWebView", "context is null");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, JsSupportWebAcitivity.class);
        // The rewritten url is what gets stored, both under yyweburl and later under
        // raw_uri_string.
        url = HttpsParser.convertToHttps(url);
        intent.putExtra("yyweburl", url);

        // A null or empty title is omitted, so the intent then has no yywebtitle extra at all.
        if (!StringUtils.isEmpty(title)) {
            intent.putExtra("yywebtitle", title);
        }

        intent.putExtra("webviewFeature", feature);
        intent.putExtra("usepagetitle", forceUsePageTitle);
        // disableRefresh and autoFinish are sent as marker strings equal to their own key names,
        // not as booleans, and only when true. When false the key is simply absent.
        if (disableRefresh) {
            intent.putExtra("disableRefresh", "disableRefresh");
        }
        if (showFeedback) {
            intent.putExtra("usefeedback", true);
        }
        if (autoFinish) {
            intent.putExtra("autoFinish", "autoFinish");
        }
        // isFromBindPhone and usepagetitle are always written, as booleans, whether true or false.
        intent.putExtra("isFromBindPhone", isFromBindPhoneAfterLogin);
        intent.putExtra("raw_uri_string", url);
        // The caller's bundle is merged last, so any of its entries with the same key replace the
        // values put above.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        slideStartActivity(context, intent);
    }

    /**
     * 通过WebView展示web内容：
     *
     * @param context
     * @param url
     * @param title
     * @param forceUsePageTitle 是否强制使用网页上的title（只用于已经设置了title，而新打开的页面上有title，所以需要更新）
     * @param feature
     * @param disableRefresh
     * @param autoFinish
     * @param showFeedback      强制显示 显示右边反馈按钮
     */
    public static void toJSSupportedWebView(Activity context,
                                            String url, String title, boolean forceUsePageTitle,
                                            int feature, boolean disableRefresh, boolean autoFinish,
                                            boolean showFeedback, boolean isFromBindPhoneAfterLogin, String deeplinkChannel) {
        // rawUri is passed as the empty string and the back url is empty too. As a result
        // raw_uri_string carries "" here instead of the url, unlike the Bundle-ending body.
        toJSSupportedWebView(context, url, title, forceUsePageTitle, feature, disableRefresh, autoFinish, showFeedback
                , isFromBindPhoneAfterLogin, deeplinkChannel, "", "", null);
    }

    /**
     * 通过WebView展示web内容：
     *
     * @param context
     * @param url
     * @param title
     * @param forceUsePageTitle 是否强制使用网页上的title（只用于已经设置了title，而新打开的页面上有title，所以需要更新）
     * @param feature
     * @param disableRefresh
     * @param autoFinish
     * @param showFeedback      强制显示 显示右边反馈按钮
     */
    public static void toJSSupportedWebView(Activity context,
                                            String url, String title, boolean forceUsePageTitle,
                                            int feature, boolean disableRefresh, boolean autoFinish,
                                            boolean showFeedback, boolean isFromBindPhoneAfterLogin
            , String deeplinkChannel, String deeplinkChannelBackUrl, String rawUri, Bundle bundle) {
        // This is the fullest body. It matches the Bundle-ending one, plus the deep-link fields,
        // and takes raw_uri_string from its own argument.
        if (context == null) {
            MLog.warn("toJSSupportedWebView", "context is null");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, JsSupportWebAcitivity.class);
        url = HttpsParser.convertToHttps(url);
        intent.putExtra("yyweburl", url);

        if (!StringUtils.isEmpty(title)) {
            intent.putExtra("yywebtitle", title);
        }

        intent.putExtra("webviewFeature", feature);
        intent.putExtra("usepagetitle", forceUsePageTitle);

        // deeplink_channel and back_url are always written, even when they are null or empty.
        intent.putExtra("deeplink_channel", deeplinkChannel);
        intent.putExtra("back_url", deeplinkChannelBackUrl);
        if (disableRefresh) {
            intent.putExtra("disableRefresh", "disableRefresh");
        }
        if (showFeedback) {
            intent.putExtra("usefeedback", true);
        }
        if (autoFinish) {
            intent.putExtra("autoFinish", "autoFinish");
        }
        intent.putExtra("isFromBindPhone", isFromBindPhoneAfterLogin);
        // Unlike the other body, raw_uri_string holds the rawUri argument as given, not the
        // rewritten url.
        intent.putExtra("raw_uri_string", rawUri);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        slideStartActivity(context, intent);
    }

    public static void toOnePieceJSSupportedWebView(Activity context, String url, int requestCode,
                                                    int isReturnResh, int isReturnReshPart) {
        // A null context is logged under the toJSSupportedWebView tag and ignored.
        if (context == null) {
            MLog.warn("toJSSupportedWebView", "context is null");
            return;
        }

        Intent intent = new Intent();
        // This opens OnePieceJsSupportWebAcitivity instead of JsSupportWebAcitivity. Feature is
        // fixed at 17 and page-title use is forced on; there is no title, refresh, feedback or
        // bundle parameter.
        intent.setClass(context, OnePieceJsSupportWebAcitivity.class);
        url = HttpsParser.convertToHttps(url);
        intent.putExtra("yyweburl", url);

        intent.putExtra("webviewFeature", 17);

        intent.putExtra("usepagetitle", true);

        intent.putExtra("return_refresh", isReturnResh);
        intent.putExtra("return_refresh_part",
                isReturnReshPart);
        // The screen is started for a result only when either refresh flag equals 1. For example,
        // (0, 1) uses requestCode, while (0, 0) or (2, 0) starts normally and requestCode is
        // ignored.
        if (isReturnResh == 1 || isReturnReshPart == 1) {
            slideStartActivityForResult(context, intent, requestCode);
        } else {
            slideStartActivity(context, intent);
        }
    }

    public static void toJSSupportedWebView(Activity context,
                                            String url, int feature, boolean disableRefresh, boolean autoFinish,
                                            int requestCode, int isReturnResh, int isReturnReshPart, Bundle bundle) {
        if (context == null) {
            MLog.warn("toJSSupportedWebView", "context is null");
            return;
        }

        // Unlike the title-taking bodies, this one sets no yywebtitle, usepagetitle,
        // isFromBindPhone or raw_uri_string extra.
        Intent intent = new Intent();
        intent.setClass(context, JsSupportWebAcitivity.class);
        url = HttpsParser.convertToHttps(url);
        intent.putExtra("yyweburl", url);
        intent.putExtra("webviewFeature", feature);
        // Both refresh flags are stored as ints under return_refresh and return_refresh_part.
        intent.putExtra("return_refresh", isReturnResh);
        intent.putExtra("return_refresh_part",
                isReturnReshPart);
        if (disableRefresh) {
            intent.putExtra("disableRefresh", "disableRefresh");
        }

        if (autoFinish) {
            intent.putExtra("autoFinish", "autoFinish");
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Always started for a result, whatever the two refresh flags hold. Here the flags travel
        // only as extras.
        slideStartActivityForResult(context, intent, requestCode);
    }

    public static void toJSSupportedWebView(Activity context,
                                            String url, int feature, boolean disableRefresh, boolean autoFinish,
                                            int requestCode, int isReturnResh, int isReturnReshPart
            , String deeplinkChannel, String deeplinkBackUrl, Bundle bundle) {
        if (context == null) {
            MLog.warn("toJSSupportedWebView", "context is null");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, JsSupportWebAcitivity.class);
        url = HttpsParser.convertToHttps(url);
        intent.putExtra("yyweburl", url);
        intent.putExtra("webviewFeature", feature);
        intent.putExtra("return_refresh", isReturnResh);
        intent.putExtra("return_refresh_part",
                isReturnReshPart);
        // Same as the body above, plus the deep-link channel and back url, which are written even
        // when null.
        intent.putExtra("deeplink_channel", deeplinkChannel);
        intent.putExtra("back_url", deeplinkBackUrl);
        if (disableRefresh) {
            intent.putExtra("disableRefresh", "disableRefresh");
        }

        if (autoFinish) {
            intent.putExtra("autoFinish", "autoFinish");
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Also always started for a result, with the caller's bundle merged after every other
        // extra.
        slideStartActivityForResult(context, intent, requestCode);
    }

    public static void toJSSupportedWebView(Activity context,
                                            String url, int feature, boolean disableRefresh, boolean autoFinish, String pageBackStyle) {
        if (context == null) {
            MLog.warn("toJSSupportedWebView", "context is null");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, JsSupportWebAcitivity.class);
        url = HttpsParser.convertToHttps(url);
        intent.putExtra("yyweburl", url);
        intent.putExtra("webviewFeature", feature);
        if (disableRefresh) {
            intent.putExtra("disableRefresh", "disableRefresh");
        }

        if (autoFinish) {
            intent.putExtra("autoFinish", "autoFinish");
        }

        // Only the exact string history adds the back-style extra. A null pageBackStyle or any
        // other value, "History" included, leaves it out. No bundle is merged and no result is
        // requested.
        if ((pageBackStyle != null) && pageBackStyle.equals("history")) {
            intent.putExtra("web_page_back_style", "history");
        }
        slideStartActivity(context, intent);
    }

    public static void toJSSupportedWebViewFullScreen(Activity context, String url, Bundle bundle) {
        if (context == null) {
            MLog.warn("toJSSupportedWebView", "context is null");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, JsSupportWebAcitivity.class);
        url = HttpsParser.convertToHttps(url);
        intent.putExtra("yyweburl", url);
        // Feature is fixed at 17 and full_screen is set. The fade helper is used instead of the
        // slide one, and any bundle is merged last.
        intent.putExtra("webviewFeature", 17);
        intent.putExtra("full_screen", true);

        if (null != bundle) {
            intent.putExtras(bundle);
        }
        fadeStartActivity(context, intent);
    }

    public static void toGenaralWebView(Activity context, String url) {
        if (context == null) {
            MLog.warn("toGenaralWebView", "context is null");
            return;
        }
        // Opens a plain web view through the plugin action instead of JsSupportWebAcitivity. The
        // url goes under ordinal_url without the https rewrite the other web launchers apply.
        Intent intent = new Intent("IM_TO_WEB_VIEW_ORIDINAL_ACTIVITY");
        intent.putExtra("ordinal_url", url);
        SmallProxy.startAction(intent, context);
    }

    public static void toFeedBack(Context context, String appId) {
        /* 反馈页面浏览 1次 */
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("50206", "0006");
        // Builds the feedback page address. The query holds ft and the custom-service app id, then
        // the current uid, then the feedback app id, then the web token.
        StringBuffer sb = new StringBuffer("https://kf.example/app/im.html");
        sb.append("?");
        int appid = CoreFactory.getCore(IAppIdCore.class).getCustomServiceAppId();
        sb.append("ft=app&appid=" + appid);
        sb.append("&uid=" + LoginUtil.getUid());
        // When appId is null or empty the platform app id from AppidPlatform is sent as feedappid;
        // otherwise the caller's value is used.
        sb.append("&feedappid=" + (StringUtils.isEmpty(appId) ?
                AppidPlatform.getAppId() : appId));
        sb.append("&ticket=" + LoginProtocol.Factory.get().getWebToken());

        // context must be an Activity for this cast. The seven-argument overload taken here sets
        // showFeedback true, with feature 17 and no bundle.
        toJSSupportedWebView((Activity) context, sb.toString()
                , 17, false, false, true, null);
    }

    public static void toSuggestFeedBack(Context context, String appId) {
        // Both feedback routes share /PersonalCenter/Feedback and are told apart by their extra:
        // the app id here, and the bug_report_entry flag in toBugReport.
        ARouter.getInstance().build("/PersonalCenter/Feedback").withString("extra_app_id", appId).navigation(context);
    }

    public static void toBugReport(Context context) {
        ARouter.getInstance().build("/PersonalCenter/Feedback").withBoolean("bug_report_entry", true).navigation(context);
    }

    /**
     * Profile and user-info entries all end in the /User/View route through toPersonPage with only
     * the uid.
     */
    public static void toProfile(Context context, long uid, int userType) {
        toPersonPage(context, uid);
    }

    public static void toProfile(Context context, long uid) {
        toPersonPage(context, uid);
    }

    public static void toPersonPage(Context context, long uid) {
        // Each toPersonPage overload routes to /User/View with the uid under extra_anchor_uid. It
        // adds only the optional subscription and tab extras it takes; extras it does not take are
        // simply not set.
        ARouter.getInstance().build("/User/View")
                .withLong("extra_anchor_uid", uid)
                .navigation(context);
    }

    public static void toPersonPage(Context context, long uid, boolean isSubscribed) {
        ARouter.getInstance().build("/User/View")
                .withLong("extra_anchor_uid", uid)
                .withBoolean("extra_is_subscribed", isSubscribed)
                .navigation(context);
    }

    public static void toPersonPage(Context context, long uid, int tabId) {
        ARouter.getInstance().build("/User/View")
                .withLong("extra_anchor_uid", uid)
                .withInt("extra_tab_id", tabId)
                .navigation(context);
    }

    public static void toPersonPage(Context context, long uid, boolean isSubscribed, int tabId) {
        ARouter.getInstance().build("/User/View")
                .withLong("extra_anchor_uid", uid)
                .withBoolean("extra_is_subscribed", isSubscribed)
                .withInt("extra_tab_id", tabId)
                .navigation(context);
    }

    public static void toPhotoDisplay(Context context, String photoUrl) {
        // The photo url is sent as given under photoUrl to PhotoDisplayActivity, which is started
        // with the slide helper.
        Intent intent = new Intent(context, PhotoDisplayActivity.class);
        intent.putExtra("photoUrl", photoUrl);
        slideStartActivity(context, intent);
    }

    public static void toMyMessage(Context context) {
        // A context that is not an Activity is ignored silently, because SmallProxy.startAction is
        // given an Activity.
        if (context instanceof Activity) {
            Intent intent = new Intent("IM_TO_MY_CHAT_ACTIVITY");
            intent.putExtra("my_chat_method_name", "toMyMessage");
            SmallProxy.startAction(intent, (Activity) context);
        }
    }

    public static void toMeVideo(Context context, String fromPath) {
        Intent intent = new Intent("SHENQU_ACTION_ME_SHORT_VIDEO");
        intent.putExtra("KEY", "ToActivityMeVideo");
        intent.putExtra("key_jump_from_path", fromPath);
        // context must be an Activity here; the cast throws ClassCastException otherwise.
        SmallProxy.startAction(intent, (Activity) context);
    }

    public static void toPersonalChat(Activity context, long uid) {
        // Both personal-chat overloads use the same action and uid key; the second only adds
        // personal_chat_flag.
        Intent personalIntent = new Intent("IM_TO_PERSONAL_CHAT_ACTIVITY");
        personalIntent.putExtra("personal_chat_uid", uid);
        SmallProxy.startAction(personalIntent, context);
    }

    public static void toPersonalChat(Activity context, long uid, String flag) {
        Intent personalIntent = new Intent("IM_TO_PERSONAL_CHAT_ACTIVITY");
        personalIntent.putExtra("personal_chat_uid", uid);
        personalIntent.putExtra("personal_chat_flag", flag);
        SmallProxy.startAction(personalIntent, context);
    }

    public static void toMsgNotice(Context context) {
        Intent intent = new Intent(context, MsgNoticeActivity.class);
        slideStartActivity(context, intent);
    }

    public static void toPushSettingActivity(Context context) {
        Intent intent = new Intent(context, PushSettingActivity.class);
        slideStartActivity(context, intent);
    }

    public static void toBlackListSettingActivity(Context context) {
        // Same silent no-op for a non-Activity context as toMyMessage. The action itself carries
        // no extras.
        if (context instanceof Activity) {
            Intent intent = new Intent("IM_TO_BLACK_LIST_SETTING_ACTIVITY");
            SmallProxy.startAction(intent, (Activity) context);
        }
    }

    public static void toVRQrCodeActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VRQrCodeActivity.class);
        // Every extra comes from the caller's bundle; nothing is added here.
        intent.putExtras(bundle);
        slideStartActivity(context, intent);
    }

    public static void toUserInfo(Context context, long uid) {
        toPersonPage(context, uid);
    }

    public static void toMessageCenterActivity(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        slideStartActivity(context, intent);
    }

    public static void toMessageHistoryActivity(Context context, String title, int classifyId) {
        // These message screens build their own intents through static helpers on the activity
        // classes, so their extras are defined there.
        MessageHistoryActivity.navigateFrom(context, title, classifyId);
    }

    public static void toInteractiveMessageActivity(Context context) {
        InteractiveMessageActivity.skipToInteractMsgActivity(context);
    }

    public static void toSystemMessageActivity(Context context) {
        SystemMessageActivity.navigateFrom(context);
    }

    public static void toMessageDetailActivity(Context context, Bundle arg) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // The detail screen gets exactly the caller's bundle as its extras.
        intent.putExtras(arg);
        slideStartActivity(context, intent);
    }

    /**
     * 打开主播粉丝列表
     *
     * @param anchorId
     */
    public static void toAnchorFansListActivity(Context context, long anchorId) {
        Intent intent = new Intent(context, AnchorFansListActivity.class);
        intent.putExtra("anchor_uid", anchorId);
        slideStartActivity(context, intent);
    }

    /**
     * 查看对方音视频频道列表
     */
    public static void toPersonChannelListActivity(Context context, long uid) {
        // When no IGo2ChannelListAction is registered, the call only logs. When one is present but
        // returns a null intent, nothing happens and nothing is logged.
        IGo2ChannelListAction iGo2ChannelListAction = CoreFactory.getCore(IGo2ChannelListAction.class);
        if (iGo2ChannelListAction != null) {
            Intent intent = iGo2ChannelListAction.getChannelListActivityIntent(context, uid);
            if (intent != null) {
                slideStartActivity(context, intent);
            }
        } else {
            MLog.info(TAG, "iGo2ChannelListAction == null");
        }
    }

    /**
     * 打开瀑布流界面
     *
     * @param context
     * @param anchor
     */
    public static void toStaggeredGridAcitivity(Context context, long anchor, String anchorName, long albumId) {
        Intent intent = new Intent(context, StaggeredGridActivity.class);
        intent.putExtra("key_anchor_id", anchor);
        intent.putExtra("key_anchor_name", anchorName);
        // The album id travels under key_alum_id, spelled exactly as shown, together with the
        // anchor id and name.
        intent.putExtra("key_alum_id", albumId);
        slideStartActivity(context, intent);
    }

    public static void toGalleryPickPhotoActivity(Context context, long anchorId
            , long albumId, boolean isEnd, int pageNo) {
        // Paging state (isEnd and pageNo) is passed on so the picker can continue from where the
        // caller stopped.
        Intent intent = new Intent(context, GalleryPickPhotoActivity.class);
        intent.putExtra("gallery_photo_anchorid", anchorId);
        intent.putExtra("gallery_photo_alumid", albumId);
        intent.putExtra("gallery_isend", isEnd);
        intent.putExtra("gallery_pageno", pageNo);
        slideStartActivity(context, intent);
    }

    public static void toGalleryBigPhotoDisplayActivity(Context context, long anchorId
            , long albumId, PhotoInfo info, int pageNo, boolean isEnd, ArrayList<PhotoInfo> list) {
        Intent intent = new Intent(context, GalleryBigPhotoDisplayActivity.class);
        // Both the whole photo list and the tapped photo are written into the intent, along with
        // the paging state and the anchor and album ids.
        intent.putExtra("gallery_list_photo", list);
        intent.putExtra("sigle_list_photo", info);
        intent.putExtra("gallery_big_anchoid", anchorId);
        intent.putExtra("gallery_big_aumbid", albumId);
        intent.putExtra("gallery_pageno", pageNo);
        intent.putExtra("gallery_isend", isEnd);
        slideStartActivity(context, intent);
    }

    public static void toGalleryNewDetailActivity(Context context, long anchorId, long albumId, long photoId
            , int flag, int photoType) {
        Intent intent = new Intent(context, GalleryAnchorDetailActivity.class);
        intent.putExtra("gallery_anthor_id", anchorId);
        intent.putExtra("gallery_alum_id", albumId);
        intent.putExtra("gallery_photo_id", photoId);
        intent.putExtra("gallery_anchor_flag", flag);
        intent.putExtra("gallery_photo_type", photoType);
        slideStartActivity(context, intent);
    }

    public static void toGalleryNewDetailActivity(Context context, long anchorId, long albumId, PhotoInfo info
            , int pageNo, boolean isEnd, int flag, int photoType) {
        Intent intent = new Intent(context, GalleryAnchorDetailActivity.class);
        PhotoInfo infoClone = null;
        try {
            // The object returned by info.clone() is what gets sent. If cloning throws, the stack
            // trace is printed and the method returns without opening anything.
            infoClone = (PhotoInfo) info.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (infoClone == null)
            return;
        // When info has comments, the cloned object's list is cleared and given only info's first
        // comment, so a photo with 5 comments is sent with 1. With no comments the list is left as
        // clone() returned it.
        if (info.comments.size() > 0) {
            CommentInfo commentInfo = info.comments.get(0);
            infoClone.comments.clear();
            infoClone.comments.add(commentInfo);
        }
        intent.putExtra("gallery_click_photo", infoClone);
        intent.putExtra("gallery_anthor_id", anchorId);
        intent.putExtra("gallery_alum_id", albumId);
        intent.putExtra("gallery_anthor_pageno", pageNo);
        intent.putExtra("gallery_stagger_isend", isEnd);
        intent.putExtra("gallery_anchor_flag", flag);
        intent.putExtra("gallery_photo_type", photoType);
        slideStartActivity(context, intent);
    }

    public static void toGalleryNewDetailMsgCenterActivity(Context context, String jsonStr, int flag, int photoType) {
        Intent intent = new Intent(context, GalleryAnchorDetailActivity.class);
        try {
            // Null or empty input stops before any parsing.
            if (FP.empty(jsonStr)) {
                MLog.info("toGalleryNewDetailMsgCenterActivity", "jsonStr=null");
                return;
            }
            // The string is URL-decoded as UTF-8 before JSON parsing, so it is expected in
            // percent-encoded form; a plus sign in it decodes to a space.
            JSONObject jsonObject = new JSONObject(URLDecoder.decode(jsonStr, "utf-8"));
            if (jsonObject == null) {
                MLog.info("toGalleryNewDetailMsgCenterActivity", "jsonObject=null");
                return;
            } else {
                MLog.info("toGalleryNewDetailMsgCenterActivity", "jsonObject.size=" + jsonObject.length());
            }
            intent.putExtra("gallery_anthor_id", jsonObject.optString("anchorId"));
            intent.putExtra("gallery_alum_id", jsonObject.optString("albumId"));
            // A fresh PhotoInfo is assembled from the JSON fields and given exactly one
            // CommentInfo built from the comment fields. Missing keys fall back to the defaults of
            // org.json's opt methods.
            PhotoInfo info = new PhotoInfo();
            info.photoAuthorLogo = jsonObject.optString("anchorImlogo");
            info.photoId = jsonObject.optLong("photoId");
            info.photoAuthorName = jsonObject.optString("anchorNick");
            CommentInfo comment = new CommentInfo();
            comment.commentId = jsonObject.optLong("commentId");
            comment.left = jsonObject.optInt("left");
            comment.content = jsonObject.optString("content");
            comment.commentsMyLogo = jsonObject.optString("imlogo");
            comment.top = jsonObject.optInt("top");
            comment.praiseNum = jsonObject.optLong("praiseNum");
            comment.uid = jsonObject.optLong("uid");
            comment.nickCommentsName = jsonObject.optString("nick");
            // The comment is only attached if the new PhotoInfo already has a comments list.
            if (info.comments != null) {
                info.comments.clear();
                info.comments.add(comment);
            }
            intent.putExtra("gallery_click_photo", info);
            intent.putExtra("gallery_anchor_flag", flag);
            intent.putExtra("gallery_photo_type", photoType);
            slideStartActivity(context, intent);
        } catch (Throwable e) {
            MLog.warn(context, "toGalleryNewDetailMsgCenterActivity msgMap " + e + ",jsonstr=" + jsonStr);
        }
    }


    public static void toGalleryNewPersonPageActivity(Context context, long anchorId, long albumId, PhotoInfo info
            , ArrayList<PhotoInfo> list, int flag, int photoType) {
        Intent intent = new Intent(context, GalleryAnchorDetailActivity.class);
        PhotoInfo infoClone = null;
        try {
            // Same clone-and-trim step as toGalleryNewDetailActivity. A clone failure returns
            // without launching.
            infoClone = (PhotoInfo) info.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (infoClone == null)
            return;
        if (info.comments.size() > 0) {
            CommentInfo commentInfo = info.comments.get(0);
            infoClone.comments.clear();
            infoClone.comments.add(commentInfo);
        }
        intent.putExtra("gallery_click_photo", infoClone);
        intent.putExtra("gallery_anthor_id", anchorId);
        intent.putExtra("gallery_alum_id", albumId);
        // The list goes in as a parcelable array list, which the compiler only accepts because
        // PhotoInfo is Parcelable.
        intent.putParcelableArrayListExtra("gallery_anthor_list", list);
        intent.putExtra("gallery_anchor_flag", flag);
        intent.putExtra("gallery_photo_type", photoType);
        slideStartActivity(context, intent);
    }

    public static void tBindYYAccountActivityForResult(Context context, int requestCode) {

        // When no ILoginCore is registered nothing happens, and the caller never receives a result
        // for requestCode.
        if (CoreFactory.getCore(ILoginCore.class) != null)
            CoreFactory.getCore(ILoginCore.class).toBindYYAccountActivityForResult(context, requestCode);
    }

    public static void toBindPhoneNumberActivity(Context context) {
        // The bind-phone address is built fresh on each call. It carries appid, action 1, a
        // one-time password for the platform app id as the ticket with ticketType 2, the current
        // uid and the device data.
        StringBuffer sb = new StringBuffer(UriProvider.YY_UDB_BINDPHONE_URL);
        sb.append("?");
        sb.append("appid=" + AppidPlatform.getAppId());
        sb.append("&action=1");
        sb.append("&ticket=" + LoginProtocol.Factory.get().getOTP(AppidPlatform.getAppId()));
        sb.append("&ticketType=2");
        sb.append("&yyuid=" + LoginUtil.getUid());
        sb.append("&deviceData=" + LoginProtocol.Factory.get().getDeviceData());
        // context must be an Activity. The page opens with the default web settings of the
        // two-argument overload.
        toJSSupportedWebView((Activity) context, sb.toString());
    }

    public static void toBindPhoneNumberNewActivity(Activity activity) {
        StringBuffer sb = new StringBuffer(UriProvider.YY_UDB_BINDPHONE_URL);
        sb.append("?");
        sb.append("appid=" + AppidPlatform.getAppId());
        sb.append("&action=1");
        sb.append("&ticket=" + LoginProtocol.Factory.get().getOTP(AppidPlatform.getAppId()));
        sb.append("&ticketType=2");
        sb.append("&yyuid=" + LoginUtil.getUid());
        sb.append("&deviceData=" + LoginProtocol.Factory.get().getDeviceData());
        // Same query as toBindPhoneNumberActivity, but it takes an Activity directly, so no cast
        // is needed.
        toJSSupportedWebView(activity, sb.toString());
    }

    public static void toBindPhoneNumberNewActivity(Activity activity, String extData) {
        StringBuffer sb = new StringBuffer(UriProvider.YY_UDB_BINDPHONE_URL);
        sb.append("?");
        sb.append("appid=" + AppidPlatform.getAppId());
        sb.append("&action=1");
        sb.append("&ticket=" + LoginProtocol.Factory.get().getOTP(AppidPlatform.getAppId()));
        sb.append("&ticketType=2");
        sb.append("&yyuid=" + LoginUtil.getUid());
        sb.append("&deviceData=" + LoginProtocol.Factory.get().getDeviceData());
        // extData is appended as given under extraData, after all the other parameters.
        sb.append("&extraData=" + extData);
        toJSSupportedWebView(activity, sb.toString());
    }

    public static void toBindPhoneNumberWithoutBack(Activity activity) {
        StringBuffer sb = new StringBuffer(UriProvider.YY_UDB_BINDPHONE_URL);
        sb.append("?");
        sb.append("appid=" + AppidPlatform.getAppId());
        sb.append("&action=1");
        sb.append("&ticket=" + LoginProtocol.Factory.get().getOTP(AppidPlatform.getAppId()));
        sb.append("&ticketType=2");
        sb.append("&yyuid=" + LoginUtil.getUid());
        sb.append("&deviceData=" + LoginProtocol.Factory.get().getDeviceData());
        // Three flags set to false are appended to the query, ahead of the check below.
        sb.append("&isShowBack=false");
        sb.append("&isShowPopBack=false");
        sb.append("&isJumpSuccessed=false");
        //当前已在网页页面时不再打开
        if(!(YYActivityManager.INSTANCE.getCurrentActivity() instanceof JsSupportWebAcitivity)){
            // Passing true marks the web view as opened after login for phone binding, through the
            // isFromBindPhone extra.
            toJSSupportedWebView(activity, sb.toString(), true);
        }
    }


    public static void toBigGalleryDisplayActivity(Context context, PhotoInfo info) {
        Intent intent = new Intent(context, GalleryDisplayActivity.class);
        // Only the photo url is sent, so info must be non-null.
        intent.putExtra("photoUrl", info.photoUrl);
        slideStartActivity(context, intent);
    }

    public static void toGalleryCombineActivity(Context context, PhotoInfo photoInfo, long anchorId, long albumId) {
        Intent intent = new Intent();
        // This is an implicit launch by action string. If nothing handles the action, the
        // Throwable from starting it is caught, logged, and a toast is shown instead.
        intent.setAction("com.yy.mobile.ui.gallery.PhotoCombineActivity");
        intent.putExtra("photoInfo", photoInfo);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("albumId", albumId);
        try {
            slideStartActivity(context, intent);
        } catch (Throwable throwable) {
            MLog.error(context, "had not found activity com.yy.mobile.ui.gallery.PhotoCombineActivity");
            SingleToastUtil.showToast(context, "该模块正在更新中，敬请期待");
        }

    }


    /**
     * 进入空间
     *
     * @param context
     * @param userId  用户ID.
     */
    public static void toUserGallery(Context context, long userId, boolean isSingleTop) {
        Intent intent = new Intent(context, UserGalleryActivity.class);
        intent.putExtra("userId", userId);
        // REORDER_TO_FRONT brings an existing UserGalleryActivity in the task to the front instead
        // of starting another one.
        if (isSingleTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        slideStartActivity(context, intent);
    }

    /**
     * 签到信息页面
     *
     * @param context
     */
    public static void toSignInfoActivity(Activity context) {
        Intent intent = new Intent(context, SignDetailsActivity.class);
        slideStartActivity(context, intent);
    }

    /**
     * 开播界面
     *
     * @param context
     */
    public static void toMobileLiveCameraPerviewViaMain(Activity context) {
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose("navlog", "toMobileLiveCameraPerviewViaMain,context=" + context);
        // Instead of opening the preview directly, this reopens the main activity class from
        // HomePageStore with EXTRA_START_FROM_ANCHOR_PER set to 111.
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.putExtra("EXTRA_START_FROM_ANCHOR_PER", 111);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // context.startActivity is called directly, so the slide transition helper is not
        // involved.
        context.startActivity(intent);
    }

    /**
     * 预览直播页
     *
     * @param context
     * @param exp
     */
    public static void toLivingPerviewPage(Activity context, int exp) {
        if (!MLog.isLogLevelAboveVerbose())
            MLog.verbose("navlog", "toLivingPerviewPage,context=" + context);
        Intent intent = new Intent(context, PreviewActivity.class);
        // expand_id carries exp to PreviewActivity. With CLEAR_TOP and SINGLE_TOP, an existing
        // preview instance receives the intent instead of a new one being stacked.
        intent.putExtra("expand_id", exp);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 话题列表
     *
     * @param context
     */
    public static void toLivingTopicListPage(Activity context) {
        // Same CLEAR_TOP and SINGLE_TOP pair as the preview and label pages, and started directly
        // rather than with the slide helper.
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 频道列表
     *
     * @param context
     * @param name
     * @param navInfo
     * @param subNavInfo
     * @param moduleId
     */
    public static void toLivingMorePage(Activity context, String name,
                                        LiveNavInfo navInfo, SubLiveNavItem subNavInfo,
                                        int moduleId) {
        // No launch flags are added here, unlike the topic and label pages; the module id goes
        // under live_module_id.
        Intent intent = new Intent(context, LivingMorePageActivity.class);
        intent.putExtra("live_tab_name", name);
        intent.putExtra("live_nav_info", navInfo);
        intent.putExtra("live_sub_nav_info", subNavInfo);
        intent.putExtra("live_module_id", moduleId);
        context.startActivity(intent);
    }

    public static void toLivingMorePage(Activity context, String name,
                                        LiveNavInfo navInfo, SubLiveNavItem subNavInfo,
                                        int from, String value, String deeplinkChannel, String backUrl) {
        Intent intent = new Intent(context, LivingMorePageActivity.class);
        intent.putExtra("live_tab_name", name);
        intent.putExtra("live_nav_info", navInfo);
        intent.putExtra("live_sub_nav_info", subNavInfo);
        // This overload sends a fragment type and deep-link fields instead of a module id.
        intent.putExtra("fragment_type", from);
        intent.putExtra("deeplink_channel", deeplinkChannel);
        intent.putExtra("back_url", backUrl);
        // Only whether value is null matters. Any non-null value, even "", sets
        // new_subnavfragment_style to "1", and value itself is not put in the intent.
        if (value != null) {
            intent.putExtra("new_subnavfragment_style", "1");
        }
        context.startActivity(intent);
    }

    /**
     * 标签列表
     *
     * @param context
     * @param name
     * @param from
     */
    public static void toLivingLabelPage(Activity context, String name, String from) {
        // The label name and its source string go under live_tab_label and live_tab_from, with the
        // same CLEAR_TOP and SINGLE_TOP pair.
        Intent intent = new Intent(context, LivingLabelPageActivity.class);
        intent.putExtra("live_tab_label", name);
        intent.putExtra("live_tab_from", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 话题列表详情
     *
     * @param context
     * @param id
     */
    public static void toLivingTopicDetailPage(Context context, int id) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        // The topic id is sent as an int under KEY_ID.
        intent.putExtra("KEY_ID", id);
        slideStartActivity(context, intent);
    }

    public static void toPlayPreviewVideo(Activity activity, String videoUrl) {}

    public static void toShortVideoDisplayActivity(final Context context, final long resId
            , final String videoUrl, final float dpi, HashMap<String, Object> extend) {
        // Passes a null snapshot url, so the extend map is sent exactly as given.
        toShortVideoDisplayActivity(context, resId, videoUrl, dpi, null, extend);
    }

    public static void toShortVideoDisplayActivity(final Context context, final long resId
            , final String videoUrl, final float dpi, final String snapshotUrl, final HashMap<String, Object> extend) {
        // The intent is built inside the Runnable handed to the ShenQu plugin loader. It uses the
        // final arguments captured at call time, and the context must be an Activity when the
        // Runnable runs.
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.ShenQu)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("SHENQU_ACTION_PLAY");
                        intent.putExtra("KEY", "ToActivityShortVideoDisplay");
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", videoUrl);
                        bundle.putLong("shenquId", resId);
                        // dpi is put only when it is positive; zero or a negative value leaves the
                        // key out.
                        if (dpi > 0) {
                            bundle.putFloat("dpi", dpi);
                        }
                        HashMap<String, Object> extendInfo = extend;
                        // A non-null snapshotUrl is stored under extra_key_play_snapshort_url. If
                        // the caller passed a map, this adds the key to the caller's own HashMap;
                        // if the caller passed null, a new map is made.
                        if (snapshotUrl != null) {
                            extendInfo = (extendInfo == null ? new HashMap<String, Object>() : extendInfo);
                            extendInfo.put("extra_key_play_snapshort_url", snapshotUrl);
                        }
                        // The map goes into the bundle as a Serializable, and only if one exists
                        // at this point.
                        if (extendInfo != null) {
                            bundle.putSerializable("extend", extendInfo);
                        }
                        intent.putExtras(bundle);
                        SmallProxy.startAction(intent, (Activity) context);
                    }
                });
    }

    public static void toShortVideoRecordActivity(final Context context, final int cameraWorkFlowStrategy) {
        // No topic or jump path is given, so both optional extras are left out.
        toShortVideoRecordActivity(context, cameraWorkFlowStrategy, null, null);
    }

    public static void toShortVideoRecordActivity(final Context context, final int cameraWorkFlowStrategy, final String topic, final String jumpPath) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.ShenQu)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("SHENQU_ACTION_VIDEO_RECORD");
                        intent.putExtra("KEY", "ToActivityVideoRecord");
                        intent.putExtra("key_camera_workflow_strategy", cameraWorkFlowStrategy);
                        // Null or empty topic and jumpPath are omitted rather than sent empty.
                        if (!StringUtils.isEmpty(topic)) {
                            intent.putExtra("key_from_topic", topic);
                        }
                        if (!StringUtils.isEmpty(jumpPath)) {
                            intent.putExtra("key_jump_to_path", jumpPath);
                        }
                        SmallProxy.startAction(intent, (Activity) context);
                    }
                });
    }

    @Deprecated
    public static void toPublishMomentActivity(final Context context) {
        // Routed to /Moment/Publish through the Moment plugin loader, with no extras.
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ARouter.getInstance().build("/Moment/Publish").navigation(context);
                    }
                });
    }

    @Deprecated
    public static void toMomentListActivity(final Context context, final long userId, final long reqUid, final int type) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // type 0 selects the mixed list; any other value builds a single-user list
                        // for reqUid. The inner call then posts through a second Moment loader
                        // before routing.
                        MomentCategory category = type == 0 ? MomentCategory.MOMENT_MIX_LIST() : MomentCategory.MOMENT_SINGLE_LIST(reqUid);
                        NavigationUtils.toMomentListActivity(context, category);
                    }
                });
    }

    @Deprecated
    public static void toMomentListActivity(final Context context, final MomentCategory category) {
        // MomentFrom.Other is the source value the deprecated overloads fill in.
        toMomentListActivity(context, category, MomentFrom.Other);
    }


    public static void toMomentListActivity(final Context context, final MomentCategory category, final MomentFrom from) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // The category travels as a Serializable and the source as the int from
                        // getStatistic. from must be non-null, because getStatistic is called on
                        // it inside the Runnable.
                        ARouter.getInstance().build("/Moment/List")
                                .withSerializable("listCategory", category)
                                .withInt("from", from.getStatistic())
                                .navigation(context);
                    }
                });
    }

    @Deprecated
    public static void toMomentNewListActivity(Context context, long userId, long reqUid, int type) {
        // Delegates with only the context, so it ends in the /Moment/List/NEW route with
        // MomentFrom.Other.
        toMomentNewListActivity(context);
    }

    @Deprecated
    public static void toMomentNewListActivity(final Context context) {
        toMomentNewListActivity(context, MomentFrom.Other);
    }

    public static void toMomentNewListActivity(final Context context, final MomentFrom from) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // The new list route carries only the source statistic, with no category.
                        ARouter.getInstance().build("/Moment/List/NEW")
                                .withInt("from", from.getStatistic())
                                .navigation(context);
                    }
                });
    }

    @Deprecated
    public static void toReferMomentActivity(final Context context, final MomentInfo momentInfo) {
        toReferMomentActivity(context, momentInfo, MomentFrom.Other);
    }

    public static void toReferMomentActivity(final Context context, final MomentInfo momentInfo, final MomentFrom from) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // The moment is sent as a Serializable under moment_info, the same key the
                        // share route uses.
                        ARouter.getInstance().build("/Moment/Refer")
                                .withSerializable("moment_info", momentInfo)
                                .withInt("from", from.getStatistic())
                                .navigation(context);
                    }
                });
    }

    public static void toShareMomentActivity(final Context context, final MomentInfo momentInfo) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // The share route has no source parameter, unlike refer.
                        ARouter.getInstance().build("/Moment/Share")
                                .withSerializable("moment_info", momentInfo)
                                .navigation(context);
                    }
                });
    }

    /**
     * 打开实名认证页
     *
     * @param uid
     */
    public static void toRealNameCertificateWebView(Activity activity, long uid) {
        final String appId = "yy_mob";
        final StringBuilder builder = new StringBuilder();
        // The query is built from fixed values, a token requested for app id string 5060 and the
        // caller's uid. The same id is repeated as ticketAppid.
        String url = builder.append(UriProvider.USER_INFO_VERIFY)
                .append("?")
                .append("appid=").append(appId)
                .append("&ticket=").append(LoginProtocol.Factory.get().getToken("5060"))
                .append("&ticketAppid=").append(5060)
                .append("&ticketType=").append(0)
                .append("&yyuid=").append(uid)
                .append("&faceCertAllowed=").append(1)
                .append("&useNewZmxy=").append(true)
                .append("&sourceType=").append("sdk")
                .toString();
        // Only the base address constant is logged, not the assembled url with its token.
        MLog.info("NavigationUtils", "toJSSupportedWebView: url = " + UriProvider.USER_INFO_VERIFY);
        NavigationUtils.toJSSupportedWebView(activity, url);
    }


    /**
     * 打开未成年人认证页
     *
     * @param uid
     */
    public static void toUnderageCertificateWebView(Activity activity, long uid) {
        final String appId = "yy_mob";
        final StringBuilder builder = new StringBuilder();
        // Same query layout as the real-name page, but built on the underage base address.
        String url = builder.append(UriProvider.USER_INFO_UNDERAGE)
                .append("?")
                .append("appid=").append(appId)
                .append("&ticket=").append(LoginProtocol.Factory.get().getToken("5060"))
                .append("&ticketAppid=").append(5060)
                .append("&ticketType=").append(0)
                .append("&yyuid=").append(uid)
                .append("&faceCertAllowed=").append(1)
                .append("&useNewZmxy=").append(true)
                .append("&sourceType=").append("sdk")
                .toString();
        MLog.info("NavigationUtils", "toJSSupportedWebView: url = " + UriProvider.USER_INFO_UNDERAGE);
        NavigationUtils.toJSSupportedWebView(activity, url);
    }

    @Deprecated
    public static void toMomentDetailActivity(final Context context, final MomentInfo momentInfo) {
        // fromComment defaults to false, and the chain ends in the four-argument overload with
        // MomentFrom.Other.
        toMomentDetailActivity(context, momentInfo, false);
    }

    @Deprecated
    public static void toMomentDetailActivity(final Context context, final String momentId) {
        // This overload routes by moment id string directly, without the plugin loader that the
        // other detail overloads use.
        ARouter.getInstance().build("/Moment/Detail")
                .withString("moment_id", momentId)
                .navigation(context);
    }

    @Deprecated
    public static void toMomentDetailActivity(final Context context, final MomentInfo momentInfo, final boolean fromComment) {
        toMomentDetailActivity(context, momentInfo, fromComment, MomentFrom.Other);
    }

    public static void toMomentDetailActivity(final Context context, final MomentInfo momentInfo, final boolean fromComment, final MomentFrom from) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // The full MomentInfo goes under bundle_data_moment_info, together with
                        // the source statistic and the from-comment flag.
                        ARouter.getInstance().build("/Moment/Detail")
                                .withSerializable("bundle_data_moment_info", momentInfo)
                                .withInt("from", from.getStatistic())
                                .withBoolean("is_from_comment", fromComment)
                                .navigation(context);
                    }
                });

    }

    @Deprecated
    public static void toReplyMomentActivity(final Context context, final String momentId, final long commentToUid, final String commentToUserName) {
        // An empty token and MomentFrom.Other are the defaults here.
        toReplyMomentActivity(context, momentId, commentToUid, commentToUserName, MomentFrom.Other, "");
    }


    public static void toReplyMomentActivity(final Context context, final String momentId, final long commentToUid,
                                             final String commentToUserName, final MomentFrom from, final String token) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // Replies and comments share /Moment/CommentOrReply. A reply adds the
                        // target uid and name, while a comment carries only the moment id, which
                        // in both cases goes under comment_id.
                        ARouter.getInstance().build("/Moment/CommentOrReply")
                                .withString("comment_id", momentId)
                                .withLong("comment_to_uid", commentToUid)
                                .withString("comment_to_name", commentToUserName)
                                .withInt("from", from.getStatistic())
                                .withString("token", token)
                                .navigation(context);
                    }
                });
    }

    @Deprecated
    public static void toCommentMomentActivity(final Context context, final String momentId) {
        toCommentMomentActivity(context, momentId, MomentFrom.Other, "");
    }

    public static void toCommentMomentActivity(final Context context, final String momentId, final MomentFrom from, final String token) {
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.Moment)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ARouter.getInstance().build("/Moment/CommentOrReply")
                                .withString("comment_id", momentId)
                                .withInt("from", from.getStatistic())
                                .withString("token", token)
                                .navigation(context);
                    }
                });
    }

    /**
     * 进入二级频道分类页
     *
     * @param context
     * @param tabId
     * @param info
     * @param navItem
     */
    public static void toSubNavActivity(Context context, int tabId,
                                        LiveNavInfo info, SubLiveNavItem navItem) {
        // The navigation item, tab id and nav info go under sub_nav_info, sub_nav_tab_id and
        // living_nav_info.
        Intent intent = new Intent(context, LivingSubNavActivity.class);
        intent.putExtra("sub_nav_info", navItem);
        intent.putExtra("sub_nav_tab_id", tabId);
        intent.putExtra("living_nav_info", info);
        slideStartActivity(context, intent);
    }

    public static void toOfflinePrivacy(Activity activity) {
        MLog.info("NavigationUtils", "toOfflinePrivacy activity:" + activity);
        // Opens the local privacy address in the default web view.
        toJSSupportedWebView(activity, LinkUriProvider.LOCAL_PRIVACY);
    }

    public static void toLianMaiFailed(Activity context) {
        String url = LinkUriProvider.LIANMAI_AUTH_FAILURE;
        MLog.info("NavigationUtils", "toLianMaiFailed url =" + url);
        // Opens the failure address from LinkUriProvider with the default web settings.
        toJSSupportedWebView(context, url);
    }

    public static void toMain(Context context, String cvodid, int mNotifyId, NotificationCompat.Builder ncb
            , NotificationManager nm) {
        // This overload also passes a notification builder, manager and id, all forwarded
        // unchanged to NavigationUtilApi.
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMain(context, cvodid, mNotifyId, ncb, nm);
    }

    public static void toImUserReportActivity(long mineId, long userId, String path, Context context, int source) {
        // The two uids, the file path and the source go to ReportActivity under report_mine_uid,
        // report_user_uid, report_file_path and source.
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("report_mine_uid", mineId);
        intent.putExtra("report_user_uid", userId);
        intent.putExtra("report_file_path", path);
        intent.putExtra("source", source);
        slideStartActivity(context, intent);
    }


    public static void toChannelFilterFeedback(Context context, long sid, long ssid, int src, HashMap<String, String> extendInfo) {
        // 频道号为10时转到反馈页
        if (sid != 10L && ssid != 10L) {
            // Joining requires both ids to differ from 10. With sid 20 and ssid 30 a
            // JoinChannelIntent with src and extendInfo joins that channel; with sid 10 and ssid
            // 5, or sid 20 and ssid 10, toFeedBack runs instead.
            JoinChannelIntent.instance(sid, ssid).src(src).extendInfo(extendInfo)
                    .build().joinChannel(context);
        } else {
            // A null appId makes toFeedBack fall back to the platform app id, and there the
            // context must be an Activity.
            toFeedBack(context, null);
        }
    }

    public static void toMobileReplayLeave(Context context, boolean isIntentReplay, long praiseNum, long guestNum,
                                           long guanzhuNum, long timeLength, long anchorId, int mobileType, String replayId, String playurl,
                                           String bgImgurl, String mobileLiveTitle, String title, String errorMsg,long tid,long sid, long timeStart) {
        // Defaults isLiveTurn to false and leaveType to -1.
        toMobileReplayLeave(context, isIntentReplay, praiseNum, guestNum, guanzhuNum, timeLength, anchorId, mobileType, replayId,
                playurl, bgImgurl, mobileLiveTitle, title, errorMsg, false, -1,tid,sid, timeStart);
    }

    public static void toMobileReplayLeave(Context context, boolean isIntentReplay, long praiseNum, long guestNum,
                                           long guanzhuNum, long timeLength, long anchorId, int mobileType, String replayId, String playurl,
                                           String bgImgurl, String mobileLiveTitle, String title, String errorMsg, boolean isLiveTurn, int leaveType,long tid,long sid, long timeStart) {
        // Defaults isLandscape to false. All three forms end in the same START_ACTION_REPLAY
        // intent.
        toMobileReplayLeaveWithLandscapeLive(context, isIntentReplay, praiseNum, guestNum, guanzhuNum, timeLength,
                anchorId, mobileType, replayId, playurl, bgImgurl, mobileLiveTitle, title, errorMsg, isLiveTurn, leaveType,tid, sid,
                timeStart, false);
    }

    public static void toMobileReplayLeaveWithLandscapeLive(Context context, boolean isIntentReplay, long praiseNum, long guestNum,
                                                            long guanzhuNum, long timeLength, long anchorId, int mobileType, String replayId, String playurl,
                                                            String bgImgurl, String mobileLiveTitle, String title, String errorMsg, boolean isLiveTurn, int leaveType ,long tid,long sid, long timeStart, boolean isLandscape) {
        // Every argument is copied into an extra named like its parameter, except leaveType, which
        // goes under LeaveType. KEY selects the target.
        Intent intent = new Intent("START_ACTION_REPLAY");
        intent.putExtra("KEY", "toMobileReplayLeaveWithLandscapeLive");
        intent.putExtra("isIntentReplay", isIntentReplay);
        intent.putExtra("praiseNum", praiseNum);
        intent.putExtra("guestNum", guestNum);
        intent.putExtra("guanzhuNum", guanzhuNum);
        intent.putExtra("timeLength", timeLength);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("mobileType", mobileType);
        intent.putExtra("replayId", replayId);
        intent.putExtra("playurl", playurl);
        intent.putExtra("bgImgurl", bgImgurl);
        intent.putExtra("mobileLiveTitle", mobileLiveTitle);
        intent.putExtra("title", title);
        intent.putExtra("errorMsg", errorMsg);
        intent.putExtra("isLiveTurn", isLiveTurn);
        intent.putExtra("LeaveType", leaveType);
        intent.putExtra("tid", tid);
        intent.putExtra("sid", sid);
        intent.putExtra("timeStart", timeStart);
        intent.putExtra("isLandscape", isLandscape);
        SmallProxy.startAction(intent, (Activity) context);
    }

    /**
     * 打开个人录播列表
     *
     * @param context
     * @param uid
     */
    public static void toMobileLivePersonalReplayActivity(Context context, long uid) {
        Intent intent = new Intent("START_ACTION_REPLAY");
        // Replay and mobile-live actions follow one pattern: an action string plus KEY holding the
        // method name.
        intent.putExtra("KEY", "toMobileLivePersonalReplayActivity");
        intent.putExtra("uid", uid);
        SmallProxy.startAction(intent, (Activity) context);
    }

    /**
     * 观众点击某个录播进行回放
     *
     * @param context
     * @param replayId
     * @param uid
     * @param playUrl
     */
    public static void toMobileLiveReplayWithTitle(Context context, String replayId, long uid, String playUrl, String imgUrl, String title, int toMobileLiveReplayPath) {
        Intent intent = new Intent("START_ACTION_REPLAY");
        // The play url goes under playurl in lower case, matching the key used by the leave-page
        // intent.
        intent.putExtra("KEY", "toMobileLiveReplayWithTitle");
        intent.putExtra("replayId", replayId);
        intent.putExtra("uid", uid);
        intent.putExtra("playurl", playUrl);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("title", title);
        intent.putExtra("toMobileLiveReplayPath", toMobileLiveReplayPath);
        SmallProxy.startAction(intent, (Activity) context);
    }

    /**
     * 跳转付费直播结束页
     *
     * @param context
     * @param mobileType
     * @param iskickoff
     * @param isPricyReason
     * @param errorMsg
     */
    public static void toMobileLivePricyLeave(Context context, int mobileType, boolean iskickoff, boolean isPricyReason, String errorMsg) {
        MLog.info("toMobileLivePricyLeave", "toMobileLivePricyLeave =" + iskickoff);
        // The pricy leave page is reached through the mobile-live action rather than the replay
        // one.
        Intent intent = new Intent("START_ACTION_MOBILE_LIVE");
        intent.putExtra("KEY", "toMobileLivePricyLeave");
        intent.putExtra("mobileType", mobileType);
        intent.putExtra("iskickoff", iskickoff);
        intent.putExtra("isPricyReason", isPricyReason);
        intent.putExtra("errorMsg", errorMsg);
        SmallProxy.startAction(intent, (Activity) context);
    }

    /**
     * 跳转到摄像头预览
     */
    public static void toCameraPerviewActivity(Context context, String key, String value) {
        MLog.info("NavigationUtils", "toCameraPerviewActivity: startAction START_ACTION_MOBILE_LIVE");
        // The keyed overload adds fromKey and fromValue; the plain overload below sends only KEY.
        Intent intent = new Intent("START_ACTION_MOBILE_LIVE");
        intent.putExtra("KEY", "toCameraPerviewActivity");
        intent.putExtra("fromKey", key);
        intent.putExtra("fromValue", value);
        SmallProxy.startAction(intent, (Activity) context);
    }

    public static void toCameraPerviewActivity(Context context) {
        Intent intent = new Intent("START_ACTION_MOBILE_LIVE");
        intent.putExtra("KEY", "toCameraPerviewActivity");
        SmallProxy.startAction(intent, (Activity) context);
    }

    public static void toMobileLiveWithCidOfGuest(Context context, long cid) {
        Intent intent = new Intent("START_ACTION_MOBILE_LIVE");
        // The channel id goes under cid; context must be an Activity.
        intent.putExtra("KEY", "toMobileLiveWithCidOfGuest");
        intent.putExtra("cid", cid);
        SmallProxy.startAction(intent, (Activity) context);
    }

    /**
     * 打开语音房间首页
     */
    public static void toVoiceRoom(final Context context) {
        // The voice-room action is only started from the Runnable given to the VoiceRoom plugin
        // loader, and it carries no extras.
        PluginLoadingDialog.Companion.createLoader(context)
                .withPlugin(Plugin.VoiceRoom)
                .post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("START_ACTION_VOICE_HOMEPAGE");
                        SmallProxy.startAction(intent, (Activity) context);
                    }
                });
    }

    public static void toUnicomWspxActivity(final Context context) {
        throw new UnsupportedOperationException("Wspx feature no longer support.");
    }

    public static void toGameCenter(Context context) {
        // Does nothing when no IGameCenterCore is registered; otherwise the core is looked up
        // again for the call.
        if (CoreFactory.getCore(IGameCenterCore.class) != null) {
            CoreFactory.getCore(IGameCenterCore.class).startPlugin(context);
        }
    }

    /**
     * 安全中心
     *
     * @param context
     */
    public static void toSafeCenterActivity(Context context) {
        // A plain explicit launch of SafeCenterActivity with the slide helper and no extras.
        Intent intent = new Intent(context, SafeCenterActivity.class);
        slideStartActivity(context, intent);
    }
}
