// Stand-in for the app's cores: the profile core without a server: requests get no answer and nothing is cached; it keeps the phone-binding state
// callers set.
package com.yymobile.core.profile;

import android.content.Context;

public class ProfileCoreImpl implements IProfileCore {
    private volatile boolean mPhoneBound;

    @Override
    public void requestProfile(long uid) {
    }

    @Override
    public EntUserInfo getCachedProfileInfo(long uid) {
        return null;
    }

    @Override
    public void queryFansNum(long uid) {
    }

    @Override
    public void reqPhoneBindState(String url) {
    }

    @Override
    public void updatePhoneBindState(boolean bound) {
        mPhoneBound = bound;
    }

    @Override
    public boolean showBindPhoneDialog(Context context) {
        return false;
    }
}
