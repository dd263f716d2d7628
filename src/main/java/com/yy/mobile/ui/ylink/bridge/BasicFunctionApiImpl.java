/*
 * Supplies the basic bridge functions: navigation into the IM chat and share pages, JS-capable web
 * views for live room management, and reads of live and channel state from core singletons. Most
 * methods forward their arguments to NavigationUtils or a core. The callback variants store the
 * callback in the shared ImShareCallbackProxy.INSTANCE before navigating.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.basic.DataHolder;
import com.yy.mobile.share.ImShareCallback;
import com.yy.mobile.share.im.ImShareCallbackProxy;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.popupwebview.JsSupporttedPopupComponent;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yymobile.core.CoreManager;
import com.yymobile.core.LinkUriProvider;
import com.yymobile.core.UriProvider;
import com.yymobile.core.mobilelive.IMobileLiveCore;

public class BasicFunctionApiImpl extends BasicFunctionApi {

    public void toMyChatActivity(Activity activity, boolean isShareTicket, long sid, long ssid) {
        NavigationUtils.toMyChatActivity(activity, isShareTicket, sid, ssid);
    }

    public void toImByShareLink(Activity activity, String shareTitle, String shareContent, String shareUrl, String shareImgUrl, int bizType) {
        NavigationUtils.toMyChatActivityByShareLink(activity,shareTitle,shareContent,shareUrl,shareImgUrl,bizType);
    }

    /**
     * The callback is set before navigation, so it is already in place when the share page is
     * opened.
     */
    public void toImByShareLink(Activity activity, String shareTitle, String shareContent, String shareUrl, String shareImgUrl, int bizType, ImShareCallback imShareCallback) {
        ImShareCallbackProxy.INSTANCE.setImShareCallback(imShareCallback);
        NavigationUtils.toMyChatActivityByShareLink(activity,shareTitle,shareContent,shareUrl,shareImgUrl,bizType);
    }

    public void toImByShareImage(Activity activity, String shareImgUrl, int bizType) {
        NavigationUtils.toMyChatActivityByShareImage(activity,shareImgUrl,bizType);
    }

    public void toImByShareImage(Activity activity, String shareImgUrl, int bizType, ImShareCallback imShareCallback) {
        ImShareCallbackProxy.INSTANCE.setImShareCallback(imShareCallback);
        NavigationUtils.toMyChatActivityByShareImage(activity,shareImgUrl,bizType);
    }

    /**
     * Returns a fixed UriProvider constant; no per-call state is involved.
     */
    public String getShareUrl() {
        return UriProvider.MOBILE_LIVE_H5_SHARE_NEW;
    }

    public long getCurrentTopMicId() {
        return CoreManager.getChannelLinkCore().getCurrentTopMicId();
    }

    /**
     * Chains through the current mobile live info, so that info must be non-null when this is
     * called.
     */
    public String getMobileLiveInfoPid() {
        return CoreManager.getCore(IMobileLiveCore.class).getCurrentMobileLiveInfo().programId;
    }

    @Override
    public void navToLiveRoomManage(Activity activity, long sid, long ssid) {
        // sid and ssid become query parameters, so sid 100 and ssid 200 give
        // LIVE_ROOM_MANAGE?sid=100&ssid=200. The numeric arguments to toJSSupportedWebView are the
        // same in all three navigation methods.
        String url = LinkUriProvider.LIVE_ROOM_MANAGE + "?sid="+ sid +"&ssid="+ssid;
        NavigationUtils.toJSSupportedWebView(activity, url, 7100, 1, 0);
    }

    @Override
    public void navToLiveRoomManage(Activity activity, long sid, long ssid, boolean isStartLiveGuide) {
        // This overload adds guide=1 after sid and ssid, so sid 100 and ssid 200 give
        // ...?sid=100&ssid=200&guide=1.
        String url = LinkUriProvider.LIVE_ROOM_MANAGE + "?sid="+ sid +"&ssid="+ssid + "&guide=1";
        NavigationUtils.toJSSupportedWebView(activity, url, 7100, 1, 0);
    }

    @Override
    public void navToLiveRoomSetting(Activity activity, long sid, long ssid) {
        // Appends sid with '&' rather than '?', so LIVE_ROOM_SETTING must already carry a query
        // string. For example, sid 100 and ssid 200 add &sid=100&ssid=200.
        String url = LinkUriProvider.LIVE_ROOM_SETTING + "&sid="+ sid +"&ssid="+ssid;
        NavigationUtils.toJSSupportedWebView(activity, url, 7100, 1, 0);
    }

    public void setIsInLiveComponentDataHolder(boolean isInLive) {
        // Writes a static DataHolder field, so the flag is shared process-wide and the last call
        // wins.
        DataHolder.isInLiveComponent = isInLive;
    }

    /**
     * Each call returns a new component instance.
     */
    public BasePopupComponent getJsSupporttedComponentInstance() {
        return new JsSupporttedPopupComponent();
    }

    public Class getJsSupporttedComponentClass() {
        return JsSupporttedPopupComponent.class;
    }
}
