/*
 * Returns basic user info for a batch request: the requested ids, the user info found, whether the
 * data is local, a CoreError, and an untyped context object. All five are set once in the
 * constructor, and both lists are kept by reference.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.user.UserInfo;
import java.util.List;

/** Bus event for {@code IUserClient.onRequestBasicUserInfo}. */
public class IUserClient_onRequestBasicUserInfo_EventArgs {
    private final List<Long> userIdList;
    /**
     * Nothing here ties this list to userIdList, so their sizes and order are not enforced to
     * match, and receivers pair the entries themselves.
     */
    private final List<UserInfo> userInfoList;
    private final boolean isLocalData;
    private final CoreError error;
    /**
     * ctx is passed through untouched as an Object, so a receiver must cast it back to whatever
     * type the requester supplied.
     */
    private final Object ctx;

    public IUserClient_onRequestBasicUserInfo_EventArgs(
            List<Long> userIdList,
            List<UserInfo> userInfoList,
            boolean isLocalData,
            CoreError error,
            Object ctx) {
        this.userIdList = userIdList;
        this.userInfoList = userInfoList;
        this.isLocalData = isLocalData;
        this.error = error;
        this.ctx = ctx;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public boolean getIsLocalData() {
        return isLocalData;
    }

    public CoreError getError() {
        return error;
    }

    public Object getCtx() {
        return ctx;
    }
}
