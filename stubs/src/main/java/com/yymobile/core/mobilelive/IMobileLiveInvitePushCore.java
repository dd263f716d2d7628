// Stand-in for the app's cores: IMobileLiveInvitePushCore, an anchor's "I'm live" invitations to fans.
package com.yymobile.core.mobilelive;

import java.util.Map;

public interface IMobileLiveInvitePushCore {
    void anchorLivePushReq(String text, boolean invite, Map<String, String> extendInfo);
    void queryPushPopStatus(int type);
    void setHaveSendUnInvite(boolean sent);
}
