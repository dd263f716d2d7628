// Stand-in for the app's cores: the user info core without a server; requests get no answer.
package com.yymobile.core.user;

public class UserInfoCoreImpl implements IUserInfoCore {
    @Override
    public void requestQupaiInfo(long uid) {
    }

    @Override
    public void requestTieziInfo(long uid) {
    }

    @Override
    public void requestShenquInfo(long uid) {
    }

    @Override
    public void requesetGalleryInfo(long uid) {
    }

    @Override
    public void requestRealNameVerifyStatus(long uid) {
    }
}
