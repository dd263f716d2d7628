// Stand-in for the app's cores: HasFriendInfoAction, a store action that asks whether a user's friend details are held locally.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class HasFriendInfoAction implements Action<Boolean> {
    public final long uid;

    public HasFriendInfoAction(long uid) {
        this.uid = uid;
    }
}
