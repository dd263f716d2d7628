// Stand-in for the app's cores: the sign-in database kept in memory.
package com.yymobile.core.auth;

public class AuthDbCoreImpl implements IAuthDbCore {
    private volatile LastLoginAccountInfo mLastLoginAccount;

    @Override
    public void updateLastLoginAccount(LastLoginAccountInfo info) {
        mLastLoginAccount = info;
    }

    public LastLoginAccountInfo getLastLoginAccount() {
        return mLastLoginAccount;
    }
}
