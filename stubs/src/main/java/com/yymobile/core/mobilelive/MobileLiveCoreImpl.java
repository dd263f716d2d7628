// Stand-in for the app's cores: the mobile live core without a server or live plug-in: queries get no answer and the user is not live.
package com.yymobile.core.mobilelive;

public class MobileLiveCoreImpl implements IMobileLiveCore {
    private final MobileLiveInfo mCurrent = new MobileLiveInfo();

    @Override
    public void getChannelIdByUidReq(long uid) {
    }

    @Override
    public void getReplayNum(long uid) {
    }

    @Override
    public void anchorAbandonPredict(long previewId) {
    }

    @Override
    public boolean checkRecordAuth() {
        return false;
    }

    @Override
    public boolean isLoginUserMobileLive() {
        return false;
    }

    @Override
    public MobileLiveInfo getCurrentMobileLiveInfo() {
        return mCurrent;
    }

    @Override
    public void showPersonPagerInMobileLive(long uid, int appId) {
    }
}
