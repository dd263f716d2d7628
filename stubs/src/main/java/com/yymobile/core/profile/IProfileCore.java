// Stand-in for the app's cores: IProfileCore, users' entertainment profiles and the phone-binding state (server side).
package com.yymobile.core.profile;

import android.content.Context;

public interface IProfileCore {
    void requestProfile(long uid);
    EntUserInfo getCachedProfileInfo(long uid);
    void queryFansNum(long uid);
    void reqPhoneBindState(String url);
    void updatePhoneBindState(boolean bound);
    boolean showBindPhoneDialog(Context context);
}
