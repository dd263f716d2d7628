/*
 * Implements the bridge interface mostly by forwarding each call, with its arguments unchanged, to
 * a service fetched at call time from CoreApiManager or CoreFactory, or to static helpers such as
 * NavigationUtils and WebViewFragment. Only the report calls keep state. showReport and
 * showSoundReport share one ReportModule and activity pair, so switching between them from the
 * same activity reuses a single module. A lifecycle observer registered per module destroys it and
 * clears the pair when its activity is destroyed.
 */
package com.yy.mobile.pluginbridge;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.report.ReportModule;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.businesstranport.IBridgeToMainPluginCore;
import com.yymobile.core.live.livecore.ILiveCore;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.setting.ISuggestCore;
import com.yymobile.core.webview.popup.WebViewPopupBuilder;
import com.yymobile.core.webview.popup.WebViewPopupParam;

import org.jetbrains.annotations.NotNull;

/**
 * Registered as the implementation of IBridgeToMainPluginCore. Most methods forward directly to a
 * core or API looked up at call time, so nothing is cached except the report module and its activity.
 */
@DartsRegister(dependent = IBridgeToMainPluginCore.class)
public class BridgeToPluginMainImpl implements IBridgeToMainPluginCore {

    /**
     * One ReportModule is shared across calls from the same activity. A new one is created when a
     * different activity calls, and each module is released when its activity is destroyed.
     */
    private ReportModule mReportModule = null;

    /**
     * This is always assigned and cleared together with mReportModule. It is compared by
     * reference, so only the same activity instance reuses the module.
     */
    private FragmentActivity mReportActivity = null;

    /**
     * The API is looked up again on every call rather than held in a field, as are the other
     * CoreApiManager and CoreFactory calls in this class.
     */
    public void showLoginDialog(Activity context) {
        CoreApiManager.getInstance().getApi(BaseFragmentApi.class).showLoginDialog(context);
    }

    public void navToLiveRoomSetting(Activity context, long sid, long ssid) {
        CoreApiManager.getInstance().getApi(BasicFunctionApi.class).navToLiveRoomSetting(context, sid, ssid);
    }

    public void navToLiveRoomManage(Activity context, long sid, long ssid) {
        CoreApiManager.getInstance().getApi(BasicFunctionApi.class).navToLiveRoomManage(context, sid, ssid);
    }

    public void navToLiveRoomManage(Activity context, long sid, long ssid, boolean isShowClearLogin) {
        CoreApiManager.getInstance().getApi(BasicFunctionApi.class).navToLiveRoomManage(context, sid, ssid, isShowClearLogin);
    }

    public void sendNewLogUploadFeedback(Context context, String startTime, String endTime, String type, String laseErrorMsg, String contact, String content) {
        CoreFactory.getCore(ISuggestCore.class).sendNewLogUploadFeedback(context, startTime, endTime, type, laseErrorMsg, contact, content);
    }

    public void navToMyChatActivity(Activity context, boolean clearTop, long sid, long ssid) {
        NavigationUtils.toMyChatActivity(context, clearTop, sid, ssid);
    }

    /**
     * The module is created lazily and tied to this activity's lifecycle. A call from a different
     * activity creates a new module for that activity.
     */
    public void showReport(FragmentActivity activity, Long reportUid, Long voiceRoomYYLoveUid) {
        // Trace: activity A calls and module MA is built. A calls again and MA is reused. Activity
        // B then calls, and MB replaces MA in both fields, while MA stays alive until A is
        // destroyed.
        if (mReportModule == null || mReportActivity != activity) {
            final ReportModule module = new ReportModule(activity);
            mReportModule = module;
            mReportActivity = activity;
            // The observer captures the local module rather than reading the field. When A is
            // destroyed it therefore destroys MA even after MB has replaced it.
            activity.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    MLog.info("BridgeToPluginMainImpl", " activity destroy");
                    // On ON_DESTROY the module is destroyed and the field is cleared if it still
                    // holds this module. The next showReport or showSoundReport then builds a
                    // fresh module for whichever activity calls.
                    module.destroy();
                    if (mReportModule == module) {
                        mReportModule = null;
                        mReportActivity = null;
                    }
                }
            });
        }
        // After the branch the field is never null, because it was either reused or just assigned.
        mReportModule.showReport(reportUid, voiceRoomYYLoveUid);
    }

    public void showSoundReport(FragmentActivity activity, Long auid) {
        // This uses the same creation check and the same two fields as showReport, so a module
        // built by either method serves both for one activity.
        if (mReportModule == null || mReportActivity != activity) {
            final ReportModule module = new ReportModule(activity);
            mReportModule = module;
            mReportActivity = activity;
            activity.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    MLog.info("BridgeToPluginMainImpl", " activity destroy");
                    module.destroy();
                    // This is the same guard as in showReport. Destroying an old activity must not
                    // clear a newer activity's module, so the fields are left as they are when
                    // they already hold another module.
                    if (mReportModule == module) {
                        mReportModule = null;
                        mReportActivity = null;
                    }
                }
            });
        }
        mReportModule.showSoundReport(auid);
    }

    public void onLivePushList(long uid, int pageNo, int pageSize) {
        CoreFactory.getCore(ILivePushCore.class).onLivePushList(uid, pageNo, pageSize);
    }

    public void queryChannelPreviewCount(long sid, long ssid) {
        CoreFactory.getCore(ILiveCore.class).queryChannelPreviewCount(sid, ssid);
    }

    public BaseLinkFragment createWebViewFragment(String url, boolean isHideNav) {
        return WebViewFragment.newInstance(url, isHideNav);
    }

    /**
     * The fragment itself is returned, cast, only when it is a WebViewFragment. Any other
     * fragment, or null, gives null, so callers must check the result.
     */
    public IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment fragment) {
        if (fragment instanceof WebViewFragment) {
            return (IWebViewFragmentInterface) fragment;
        }
        return null;
    }

    /**
     * The popup is fixed at bottom centre with a slide-from-bottom animation. w and h are read as
     * dp and applied only to the portrait layout. The listener is handed straight to show.
     */
    public void showPopupWebDialog(FragmentActivity activity, String url, int w, int h, boolean cancelable, @NotNull IWebViewEventListener iWebViewEventListener) {
        WebViewPopupParam.WebViewPopupPosParam.HorizontalGravity hGravity = WebViewPopupParam.WebViewPopupPosParam.HorizontalGravity.CENTER;
        WebViewPopupParam.WebViewPopupPosParam.VerticalGravity vGravity = WebViewPopupParam.WebViewPopupPosParam.VerticalGravity.BOTTOM;
        WebViewPopupParam.AnimationType popupAni = WebViewPopupParam.AnimationType.SLIDE_FROMBOTTOM;
        new WebViewPopupBuilder()
                .setPortraitSize(w, h, WebViewPopupParam.WebViewPopupPosParam.SizeType.DP)
                .setUrl(url)
                .setPortraitPos(hGravity, vGravity)
                .setPortraitAnimation(popupAni)
                .setBackgroundColor("")
                .setCancelable(cancelable)
                .show(activity, iWebViewEventListener);
    }
}
