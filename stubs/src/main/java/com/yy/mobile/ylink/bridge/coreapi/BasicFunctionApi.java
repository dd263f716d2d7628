// Stand-in for the app's SDK: the host bridge API BasicFunctionApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import com.yy.mobile.share.ImShareCallback;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;

public abstract class BasicFunctionApi extends BaseApi {
    public abstract void toMyChatActivity(Activity activity, boolean isShareTicket, long sid, long ssid);
    public abstract void toImByShareLink(Activity activity, String shareTitle, String shareContent, String shareUrl, String shareImgUrl, int bizType);
    public abstract void toImByShareLink(Activity activity, String shareTitle, String shareContent, String shareUrl, String shareImgUrl, int bizType, ImShareCallback imShareCallback);
    public abstract void toImByShareImage(Activity activity, String shareImgUrl, int bizType);
    public abstract void toImByShareImage(Activity activity, String shareImgUrl, int bizType, ImShareCallback imShareCallback);
    public abstract String getShareUrl();
    public abstract long getCurrentTopMicId();
    public abstract String getMobileLiveInfoPid();
    public abstract void navToLiveRoomManage(Activity activity, long sid, long ssid);
    public abstract void navToLiveRoomManage(Activity activity, long sid, long ssid, boolean isStartLiveGuide);
    public abstract void navToLiveRoomSetting(Activity activity, long sid, long ssid);
    public abstract void setIsInLiveComponentDataHolder(boolean isInLive);
    public abstract BasePopupComponent getJsSupporttedComponentInstance();
    public abstract Class getJsSupporttedComponentClass();
}

