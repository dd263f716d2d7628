// Stand-in for the app's cores: IsMyFriendAction, a store action that asks whether a user is an IM friend.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class IsMyFriendAction implements Action<Boolean> {
    public final long uid;

    public IsMyFriendAction(long uid) {
        this.uid = uid;
    }
}
