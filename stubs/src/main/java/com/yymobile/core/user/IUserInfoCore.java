// Stand-in for the app's cores: IUserInfoCore, counts of a user's posts and the real-name state (server side).
package com.yymobile.core.user;

public interface IUserInfoCore {
    void requestQupaiInfo(long uid);
    void requestTieziInfo(long uid);
    void requestShenquInfo(long uid);
    void requesetGalleryInfo(long uid);
    void requestRealNameVerifyStatus(long uid);
}
