// Stand-in for the app's cores: IMobileLiveCore, the mobile live shows (server side and the live plug-in).
package com.yymobile.core.mobilelive;

public interface IMobileLiveCore {
    void getChannelIdByUidReq(long uid);
    void getReplayNum(long uid);
    void anchorAbandonPredict(long previewId);
    boolean checkRecordAuth();
    boolean isLoginUserMobileLive();
    MobileLiveInfo getCurrentMobileLiveInfo();
    void showPersonPagerInMobileLive(long uid, int appId);
}
