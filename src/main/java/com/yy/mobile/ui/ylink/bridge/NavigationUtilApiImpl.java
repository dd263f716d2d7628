/*
 * Routes navigation-bridge calls to their destination screens. Most methods pass their arguments
 * unchanged to the static NavigationUtils helpers, some fill in fixed argument values, and a few
 * resolve screens by ARouter path. The home-screen methods build an Intent for the main activity
 * class read from HomePageStore's current state. They add CLEAR_TOP and SINGLE_TOP, attach extras
 * naming a tab or action, and then start it directly, through slideStartActivity, or from a
 * notification. The class holds no state of its own besides its log tag.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.plugin.homeapi.store.HomePageStore;
import com.yy.mobile.ui.common.MultiPhotoDisplayActivity;
import com.yy.mobile.ui.messagenotifycenter.view.MessageNotifyActivity;
import com.yy.mobile.ui.onepiece.web.OnePieceJsWebViewPopupComponent;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.moment.MomentInfo;

import java.util.HashMap;

import org.json.JSONObject;

@SuppressLint("AwfulNavigation")
public class NavigationUtilApiImpl extends NavigationUtilApi{

    /**
     * Used only by showPopupWebView's error log; toAnchorOpenLiveFailed logs under a different tag
     * string.
     */
    private static final String TAG = "NavigationUtilApiImpl";

    /** 打开Activity. */
    public void slideStartActivity(Context context, Intent intent) {
        // Forwarded unchanged; the methods below that build their own main-activity or photo
        // Intents launch through this method, so they start the same way as the NavigationUtils
        // helper does.
        NavigationUtils.slideStartActivity(context, intent);
    }

    /** 打开有回调的Activity . */
    public void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        // The requestCode comes back in the calling activity's result callback, so callers use it
        // to tell this launch apart from their other results.
        NavigationUtils.slideStartActivityForResult(context, intent, requestCode);
    }

    public void navToBrower(Context context, String url){
        NavigationUtils.navToBrower(context,url);
    }

    /**
     * The String and Uri overloads of navTo and navToUri differ only in the argument type handed
     * to NavigationUtils; nothing is parsed here.
     */
    public void navTo(Activity context, String uri) {
        NavigationUtils.navTo(context, uri);
    }

    public void navTo(Activity context, Uri uri){
        NavigationUtils.navTo(context, uri);
    }


    /**
     * The extra object is passed through as-is; this class never reads it.
     */
    public void navTo(Activity context, String uri, Object object) {
        NavigationUtils.navTo(context, uri, object);
    }

    public void navTo(Activity context, Uri uri, Object object) {
        NavigationUtils.navTo(context, uri, object);
    }

    public void navToUri(Activity context, String uri){
        NavigationUtils.navToUri(context, uri);
    }

    public void navToUri(Activity context, Uri uri){
        NavigationUtils.navToUri(context, uri);
    }

    /**
     * The single-URL overload is also used by toAnchorOpenLiveFailed below, so changes here affect
     * that page too.
     */
    @Override
    public void toJSSupportedWebView(Activity context, String url){
        NavigationUtils.toJSSupportedWebView(context, url);
    }

    public void toJSSupportedWebView(Activity context, String url, String backdropColor) {
        NavigationUtils.toJSSupportedWebView(context, url, backdropColor);
    }

    public void toJSSupportedWebView(Activity context, String url, boolean hideshare,
            boolean useWebviewToSetTitle) {
        NavigationUtils.toJSSupportedWebView(context, url, hideshare, useWebviewToSetTitle);
    }

    public void toJSSupportedWebView(Activity context, String url, String title, boolean hideshare,
            boolean useWebviewToSetTitle) {
        NavigationUtils.toJSSupportedWebView(context, url, title, hideshare, useWebviewToSetTitle);
    }

    public void toJSSupportedWebView(Activity context, String url, String title,
            boolean isForceUseTitle, boolean hideshare, boolean useWebviewToSetTitle) {
        NavigationUtils.toJSSupportedWebView(context, url, title, isForceUseTitle, hideshare, useWebviewToSetTitle);
    }

    public void toJSSupportedWebView(Activity context, String url, int theme, boolean forbidScreenShot,
            boolean showShareErrorMsg) {
        NavigationUtils.toJSSupportedWebView(context, url, theme, forbidScreenShot, showShareErrorMsg);
    }

    public void toJSSupportedWebView(Activity context, String url, int theme, boolean forbidScreenShot, boolean showShareErrorMsg, String customDomainUrls) {
        NavigationUtils.toJSSupportedWebView(context, url, theme, forbidScreenShot, showShareErrorMsg, customDomainUrls);
    }

    public void toOnePieceJSSupportedWebView(Activity act, String url) {
        // The short overload passes 0 for each of the three int options of the full overload
        // below.
        NavigationUtils.toOnePieceJSSupportedWebView(act, url, 0, 0, 0);
    }

    public void toOnePieceJSSupportedWebView(Activity act, String url, int isHideNavBar, int isUseWebTitle, int isRefresh) {
        NavigationUtils.toOnePieceJSSupportedWebView(act, url, isHideNavBar, isUseWebTitle, isRefresh);
    }

    public void toGenaralWebView(Activity context, String url) {
        NavigationUtils.toGenaralWebView(context, url);
    }

    /**
     * Parses jsonParams as a JSON object and reads its "actId" string as the fragment tag. It then
     * shows, in fm, a popup component built from the same JSON text. Any failure, such as
     * malformed JSON or a missing "actId" (getString throws), is caught and logged, so the popup
     * does not appear and nothing reaches the caller.
     */
    public void showPopupWebView(Activity act, String jsonParams, FragmentManager fm){
        try{
            JSONObject json = new JSONObject(jsonParams);
            String activeId = json.getString("actId");
            OnePieceJsWebViewPopupComponent activityPopupComponent = OnePieceJsWebViewPopupComponent.newInstance(new JSONObject(jsonParams));
            activityPopupComponent.show(fm,activeId);
        }catch (Exception e){
            MLog.error(TAG, "showPopupWebView", e);
        }
    }

    public void toBindPhoneNumberActivity(Activity activity, boolean isFeeback){
        // The bind screen is launched before the flag is stored, so the flag is set after the
        // launch request rather than before it.
        NavigationUtils.toBindPhoneNumberNewActivity(activity);
        // getCore can return null when the live plugin core is not available; in that case the
        // feedback flag is skipped instead of throwing.
        if(ICoreManagerBase.getCore(ILivePluginCore.class)!=null) {
            ICoreManagerBase.getCore(ILivePluginCore.class).setFromFeedBack(isFeeback);
        }
    }

    /**
     * Login goes through the login core from CoreFactory rather than NavigationUtils.
     */
    public void toLoginFrom(Context act, String from) {
        CoreFactory.getCore(ILoginCore.class).toLoginFrom(act, from);
    }

    public void toSignDetail(Activity context) {
        NavigationUtils.toSignInfoActivity(context);
    }

    public void toAnchorInfo(Context context, long uid) {
        NavigationUtils.toPersonPage(context, uid);
    }

    public void toAnchorInfo(Context context, long uid, int tabIndex) {
        NavigationUtils.toPersonPage(context, uid, tabIndex);
    }

    public void toAnchorInfo(Context context, long uid, boolean isFromAttention) {
        NavigationUtils.toPersonPage(context, uid, isFromAttention);
    }

    public void toMobileLivePricyLeave(Context context, int requestCode, boolean isTicket, String gameId) {
        // The fourth argument is a fixed true that callers of this method cannot change.
        NavigationUtils.toMobileLivePricyLeave(context, requestCode, isTicket, true, gameId);
    }

    public void toMobileReplayLeave(Context context, boolean fromWhere, long praiseCount, long guestCount, long attentionCount,
                                    long durationMs, long bestUid, int roleIndex, String actId, String displayType, String guestId,
                                    String bestNick, String signature, String snapshot, long topSid, long subSid, long startTime) {
        NavigationUtils.toMobileReplayLeave(context, fromWhere, praiseCount, guestCount, attentionCount,
                durationMs, bestUid, roleIndex, actId, displayType, guestId, bestNick, signature, snapshot, 
                topSid, subSid, startTime);
    }

    public void toLivingPerviewPage(Activity activity){
        // The second argument is always the fixed value -100; callers cannot choose another.
        NavigationUtils.toLivingPerviewPage(activity, -100);
    }

    /**
     * Builds the open-live failure page address from uid, topSid (sent as tcid) and subSid (sent
     * as scid), logs it and opens it in the JS-capable web view. For example, uid 5, topSid 10,
     * subSid 20 and no IMEI give the query uid=5&tcid=10&scid=20.
     */
    public void toAnchorOpenLiveFailed(Activity act, long uid, long topSid, long subSid) {

        String imei = TelephonyUtils.getImei(act);
        String failedurl ;
        // TextUtils.isEmpty is true for both null and "", so either result from getImei drops the
        // imei parameter instead of appending an empty or "null" value.
        if (!TextUtils.isEmpty(imei)) {
            failedurl = "http://order.example/order/openlive/whynot.action?uid="  +
                    uid + "&tcid=" + topSid + "&scid=" + subSid + "&imei=" + imei;
        } else {
            failedurl = "http://order.example/order/openlive/whynot.action?uid="  +
                    uid + "&tcid=" + topSid + "&scid=" + subSid;
        }
        MLog.info("NavigationUtils", "toAnchorOpenLiveFailed url =" + failedurl);
        // Calls this class's own single-URL overload, which forwards to NavigationUtils.
        toJSSupportedWebView(act, failedurl);
    }

    public void toLianMaiFailed(Activity act){
        NavigationUtils.toLianMaiFailed(act);
    }

    @Override
    public void toLogin(Context act, boolean fromKickOff, boolean isClearTop) {
        NavigationUtils.toLogin(act, fromKickOff, fromKickOff);
    }

    public void toLogin(Context act, long topSId, long subSId) {
        // Unlike the NavigationUtils-based toLogin above, this overload hands the top and sub
        // channel ids to the login core.
        CoreFactory.getCore(ILoginCore.class).toLogin(act, topSId, subSId);
    }

    public void toPlayPreviewVideo(Activity act, String videoPath) {
        NavigationUtils.toPlayPreviewVideo(act, videoPath);
    }

    @Deprecated
    public void toPurePlayVideo(Activity act, String videoUrl) {
        // The target is resolved by ARouter path at run time, with the video URL carried under
        // "moment_video_url".
        ARouter.getInstance().build("/Moment/VideoPlay")
            .withString("moment_video_url",videoUrl)
            .navigation(act);
    }

    public void toMobileLiveReplayWithTitle(Context context, String actId, long uid, String snapshot, String playUrl, String mobileLiveTitle, int replayType) {
        NavigationUtils.toMobileLiveReplayWithTitle(context, actId, uid, snapshot, playUrl, mobileLiveTitle, replayType);
    }

    @Override
    public void toShortVideoDisplayActivity(Context context, long uid, String actid, float screenHeight, String videoUrl, HashMap<String, Object> extras) {
        NavigationUtils.toShortVideoDisplayActivity(context, uid, actid, screenHeight, videoUrl, extras);
    }

    public void toShortVideoDisplayActivity(Context context, long uid, String actid, HashMap<String, Object> extras) {
        // This overload passes 0.0F as the screen height to the NavigationUtils helper.
        NavigationUtils.toShortVideoDisplayActivity(context, uid, actid, 0.0F, extras);
    }

    public void toProfile(Context context, long guestUid, int reqCode) {
        NavigationUtils.toProfile(context, guestUid, reqCode);
    }

    @Override public void toMain(Context context, String channel, int sourceType, NotificationCompat.Builder builder,
                                 NotificationManager manager) {
        // Makes the given notification open the main activity at the tiny-video follow route when
        // tapped; nothing is launched at once. The Intent is wrapped in a PendingIntent with
        // request code 0 and set as the builder's content intent. It is then posted under tag
        // channel and id sourceType, so a later post with the same pair replaces this
        // notification.
        Intent notificationIntent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        //小视频标签地址。
        notificationIntent.setData(Uri.parse("yymobile://Shenqu/TinyVideo/Follow"));
        PendingIntent contentIntent =
                PendingIntent.getActivity(context, 0, notificationIntent, 0);
        builder.setContentIntent(contentIntent);
        manager.notify(channel, sourceType, builder.build());
    }

    @Override
    public void toMainExit(Context context, boolean isNeedExit) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        // CLEAR_TOP removes activities stacked above an existing main instance; with SINGLE_TOP
        // that instance is kept and receives this Intent through onNewIntent instead of being
        // recreated, so the "MENU_EXIT" extra reaches the running instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MENU_EXIT", isNeedExit);
        slideStartActivity(context, intent);
    }

    @Override
    public void toMain(Context context) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Unlike the slideStartActivity-based methods, toMain starts the activity directly and
        // then cancels the transition animation with overridePendingTransition(0, 0), which only
        // exists on Activity; other contexts keep the default animation.
        context.startActivity(intent);
        if(context instanceof Activity) {
            ((Activity)context).overridePendingTransition(0,0);
        }
    }

    /**
     * 与toMain类似，可额外传入bundle参数。
     */
    @Override
    public void toMain(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Expects a non-null bundle; the label overload below is the one that checks for null.
        intent.putExtras(bundle);
        context.startActivity(intent);
        if(context instanceof Activity) {
            ((Activity)context).overridePendingTransition(0,0);
        }
    }

    public void toMain(Context context, String label, Bundle bundle){
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A null bundle is allowed here. The label is put after the bundle's extras, so it
        // overwrites any "key_ad_label" entry the bundle already held.
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("key_ad_label", label);
        context.startActivity(intent);
        if(context instanceof Activity) {
            ((Activity)context).overridePendingTransition(0,0);
        }
    }

    public void splashAdToMain(Context context, String gotoChannel) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Intent extra keys are case-sensitive, so the mixed-case spelling here is the exact key a
        // reader has to use.
        intent.putExtra("SPlASH_GOTOCHANNEL", gotoChannel);
        context.startActivity(intent);
        if(context instanceof Activity) {
            ((Activity)context).overridePendingTransition(0,0);
        }
    }

    @Override
    public void toLoginAndMain(Context context, Intent loginIntent, boolean isClearTop) {
        // Starts the main activity and then loginIntent as two separate launches, so the login
        // screen lands above main. isClearTop controls only main's CLEAR_TOP and SINGLE_TOP flags;
        // loginIntent is started exactly as the caller built it.
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        Intent[] intentArray = new Intent[]{intent, loginIntent};
        if(isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
        context.startActivity(loginIntent);
    }

    @Override
    public void toMainTab(Context context, String channelTag) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The tag overload sends its value under "MAIN_TAB_ID", while the int overload below sends
        // the value named channelId under "MAIN_TAB_INDEX"; the keys differ, so the two selections
        // never overwrite each other.
        intent.putExtra("MAIN_TAB_ID", channelTag);
        slideStartActivity(context, intent);
    }

    @Override
    public void toMainTab(Context context, int channelId) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MAIN_TAB_INDEX", channelId);
        slideStartActivity(context, intent);
    }

    public void toMainTabLiving(Context context, int liveType) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // liveType picks the tab under "MAIN_MOBILE_LIVE_TAB_ID", while "MAIN_MOBILE_LIVE_TYPE" is
        // always the fixed -100 regardless of input.
        intent.putExtra("MAIN_MOBILE_LIVE_TAB_ID", liveType);
        intent.putExtra("MAIN_MOBILE_LIVE_TYPE", -100);
        slideStartActivity(context, intent);
    }

    public void toNearbyTab(Context context) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // "tag_1" names the top-level route and "tag_2" the sub tab inside it; here both are
        // fixed. The same key pair is used by toNewShenquViaMainAnttion and toInteractTab with
        // other routes.
        intent.putExtra("tag_1","/YY5LiveIndex/Home");
        intent.putExtra("tag_2","closeby");
        slideStartActivity(context, intent);
    }

    /*
    * 显示首页小视频Tab下的子Tab
    */
    public void toNewShenquViaMainAnttion(Context context, String attentionTabTag) {
        Intent intent = new Intent(context, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tag_1", "/TinyVideo/Home");
        // Only the sub tab comes from the caller; the top-level route is fixed to the tiny-video
        // home.
        intent.putExtra("tag_2", attentionTabTag);
        slideStartActivity(context, intent);
    }

    public void toFeedBack(Context context, String from) {
        NavigationUtils.toFeedBack(context, from);
    }

    public void toRealNameCertificateWebView(Activity context, long anchorUid) {
        NavigationUtils.toRealNameCertificateWebView(context, anchorUid);
    }

    public void toUnderageCertificateWebView(Activity context, long anchorUid) {
        NavigationUtils.toUnderageCertificateWebView(context, anchorUid);
    }

    public void toPhotoPickActivityForResult(Context context, boolean needCut, boolean needLocalPic, int ratio) {
        NavigationUtils.toPhotoPickActivityForResult(context, needCut, needLocalPic, ratio);
    }

    public void toEditPickActivityForResult(Context context, String photoUrl, boolean needCut, boolean needLocalPic, int ratio) {
        NavigationUtils.toEditPickActivityForResult(context, photoUrl, needCut, needLocalPic, ratio);
    }

    public void toQrcodePhotoPickActivityForResult(Context context, boolean isQRcode, boolean needCut, int ratio, String contentInfo) {
        NavigationUtils.toQrcodePhotoPickActivityForResult(context, isQRcode, needCut, ratio, contentInfo);
    }

    public void toChoosePhotoActivityForResult(Activity act, int ratio) {
        // Only ratio comes from the caller; the two null arguments and the numbers 2 and 5 are
        // fixed for every call.
        PhotoUtils.takePhoto(act, null, ratio, 2, 5, null);
    }

    @Override
    public void toCameraPerviewActivity(Context context) {
        NavigationUtils.toCameraPerviewActivity(context);
    }

    @Override
    public void toCameraPerviewActivity(Context context, String cameraMode, String title) {
        NavigationUtils.toCameraPerviewActivity(context, cameraMode, title);
    }

    @Override
    public void toBindPhoneNumberNewActivity(Activity activity) {
        NavigationUtils.toBindPhoneNumberNewActivity(activity);
    }

    public void toMobileLiveCameraPerviewViaMain(Activity activity) {
        // The verbose message is built only when verbose logging is enabled, so the string
        // concatenation is skipped otherwise.
        if(!MLog.isLogLevelAboveVerbose()){
            MLog.verbose("devlog","toMobileLiveCameraPerviewViaMain,context="+activity);
        }
        // Unlike the other main-activity launches, the extra is set before the flags, and the
        // launch neither goes through slideStartActivity nor cancels the transition.
        Intent intent = new Intent(activity, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.putExtra("EXTRA_START_FROM_ANCHOR_PER", 111);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);

    }

    public void toNewPersonPageActivity(Context activity, long uid, boolean fromAttention, int jumpToVideoPlate) {
        NavigationUtils.toPersonPage(activity, uid, fromAttention, jumpToVideoPlate);
    }

    public void toPersonPage(Activity activity, long uid) {
        NavigationUtils.toPersonPage(activity, uid);
    }

    public void toUserInfo(Activity activity, long uid) {
        NavigationUtils.toUserInfo(activity, uid);
    }

    public void toSearchGameActivity(Context context, int type, String title) {
        // Resolved by ARouter path; the type and title go under the "TYPE" and "TITLE" keys.
        ARouter.getInstance().build("/Search/Tab/Game")
                .withInt("TYPE", type)
                .withString("TITLE", title)
                .navigation(context);
    }

    public void toChannelFilterFeedback(Context context, long topSubId, long subSid, int chatType, HashMap<String, String> reportInfoMap) {
        NavigationUtils.toChannelFilterFeedback(context, topSubId, subSid, chatType, reportInfoMap);
    }

    public void toVideoTopicGroupActivity(Activity activity, String tag, int entrance) {
        NavigationUtils.toVideoTopicGroupActivity(activity, tag, entrance);
    }

    public void toMobileLiveWithCidOfGuest(Context context, long cid) {
        NavigationUtils.toMobileLiveWithCidOfGuest(context, cid);
    }

    public void toRecommendResultActivity(Context context, String json) {
        // The JSON text is passed raw under "DATA" and is not parsed or checked here.
        ARouter.getInstance().build("/Search/Tab/Recommend")
                .withString("DATA", json)
                .navigation(context);
    }

    public void toInteractTab(Activity activity, String attentionTabTag) {
        Intent intent = new Intent(activity, HomePageStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tag_1", "/Discovery/Home");
        intent.putExtra("tag_2", attentionTabTag);
        // Same tag_1/tag_2 routing as toNearbyTab, with the discovery home as the fixed top-level
        // route.
        slideStartActivity(activity, intent);
    }

    public void toPersonalChat(Activity activity, long targetUid) {
        NavigationUtils.toPersonalChat(activity, targetUid);
    }

    public void toPersonalChat(Activity activity, long targetUid, String msg) {
        NavigationUtils.toPersonalChat(activity, targetUid, msg);
    }

    public void toMyChatMessage(Activity activity, String name) {
        // Forwards the name to the chat-tab helper; the method name and the helper name differ.
        NavigationUtils.toMyChatTab(activity, name);
    }

    public void toUnicomWspxActivity(Context context) {
        NavigationUtils.toUnicomWspxActivity(context);
    }

    /*
     * 多图展过的图片
     */
    public void toMultiPhotoDisplayActivity(Activity activity, String imgPath) {
        Intent intent = new Intent(activity, MultiPhotoDisplayActivity.class);
        // imgPath goes under "img_json_str" as-is; nothing here checks its format.
        intent.putExtra("img_json_str", imgPath);
        slideStartActivity(activity, intent);
    }

    public void toUserReportActivity(long uid, long targetUid, String name, Context context, int from) {
        // The argument order here, with uid and targetUid first and context fourth, is kept when
        // forwarding to the IM report helper.
        NavigationUtils.toImUserReportActivity(uid, targetUid, name, context, from);
    }

    public void toInteractiveMessageActivity(Context context, int actionInfoType) {
        // Any nonzero actionInfoType, such as 1 or -1, opens interactive messages; only 0 opens
        // the system-message screen.
        if (0 != actionInfoType) {
            MessageNotifyActivity.Companion.skipToInteractiveMsgActivity(context);
        } else {
            MessageNotifyActivity.Companion.skipToSysMsgActivity(context);
        }
    }

    public void toSystemMessageActivity(Context context) {
        NavigationUtils.toSystemMessageActivity(context);
    }

    @Deprecated
    public void toLogin(Context act, MomentInfo info) {
        CoreFactory.getCore(ILoginCore.class).toLogin(act, info);
    }

    @Deprecated
    public void toShareMomentActivity(Context context, MomentInfo info) {
        NavigationUtils.toShareMomentActivity(context, info);
    }

    /*
     * 打开我的视频
     */
    public void toMeVideo(Context context, String from) {
        NavigationUtils.toMeVideo(context, from);
    }

    public void toMyMessage(Context context) {
        NavigationUtils.toMyMessage(context);
    }

    /*
     * 打开游戏中心
     */
    public void toGameCenter(Context context) {
        NavigationUtils.toGameCenter(context);
    }

    public void toSafeCenterActivity(Context context) {
        NavigationUtils.toSafeCenterActivity(context);
    }

    public void onTerminal() {
        // Forwards to CoreManager.onTerminate; nothing else happens here.
        CoreManager.onTerminate();
    }

    @Override
    public void toUrl(Context context, String absUrl) {
        // Casts context to Activity, so callers must pass an Activity; any other Context type
        // throws ClassCastException here.
        NavigationUtils.toUrl((Activity) context, absUrl);
    }

}
