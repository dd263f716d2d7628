// Stand-in for the app's cores: IBridgeToMainPluginCore, the host's way into this plug-in (the plug-in's BridgeToPluginMainImpl implements it).
package com.yymobile.core.businesstranport;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;

public interface IBridgeToMainPluginCore {
    void showLoginDialog(Activity context);

    void navToLiveRoomSetting(Activity context, long sid, long ssid);

    void navToLiveRoomManage(Activity context, long sid, long ssid);

    void navToLiveRoomManage(Activity context, long sid, long ssid, boolean isShowClearLogin);

    void sendNewLogUploadFeedback(Context context, String startTime, String endTime, String type, String laseErrorMsg, String contact, String content);

    void navToMyChatActivity(Activity context, boolean clearTop, long sid, long ssid);

    void showReport(FragmentActivity activity, Long reportUid, Long voiceRoomYYLoveUid);

    void showSoundReport(FragmentActivity activity, Long auid);

    void onLivePushList(long uid, int pageNo, int pageSize);

    void queryChannelPreviewCount(long sid, long ssid);

    BaseLinkFragment createWebViewFragment(String url, boolean isHideNav);

    IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment fragment);

    void showPopupWebDialog(FragmentActivity activity, String url, int w, int h, boolean cancelable, IWebViewEventListener iWebViewEventListener);
}
