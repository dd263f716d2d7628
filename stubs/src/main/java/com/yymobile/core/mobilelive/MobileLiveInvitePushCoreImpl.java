// Stand-in for the app's cores: the invitation core without a server: requests get no answer; it keeps the "sent un-invite" flag callers set.
package com.yymobile.core.mobilelive;

import java.util.Map;

public class MobileLiveInvitePushCoreImpl implements IMobileLiveInvitePushCore {
    private volatile boolean mHaveSendUnInvite;

    @Override
    public void anchorLivePushReq(String text, boolean invite, Map<String, String> extendInfo) {
    }

    @Override
    public void queryPushPopStatus(int type) {
    }

    @Override
    public void setHaveSendUnInvite(boolean sent) {
        mHaveSendUnInvite = sent;
    }
}
