/*
 * Returns detailed info for a single user: the user id, a UserInfo, a local-data flag and a
 * CoreError. The id is a primitive long, while info and error are objects stored without checks,
 * so either of them may be null.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.user.UserInfo;

/** Bus event for {@code IUserClient.onRequestDetailUserInfo}. */
public class IUserClient_onRequestDetailUserInfo_EventArgs {
    private final long userId;
    private final UserInfo info;
    private final boolean isLocalData;
    private final CoreError error;

    public IUserClient_onRequestDetailUserInfo_EventArgs(
            long userId,
            UserInfo info,
            boolean isLocalData,
            CoreError error) {
        this.userId = userId;
        this.info = info;
        this.isLocalData = isLocalData;
        // Both info and error are stored together, and the constructor does not stop a sender from
        // setting both or neither.
        this.error = error;
    }

    public long getUserId() {
        return userId;
    }

    public UserInfo getInfo() {
        return info;
    }

    public boolean getIsLocalData() {
        return isLocalData;
    }

    public CoreError getError() {
        return error;
    }
}
