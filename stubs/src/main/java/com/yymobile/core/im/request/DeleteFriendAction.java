// Stand-in for the app's cores: DeleteFriendAction, a store action that removes an IM friend.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class DeleteFriendAction implements Action<Object> {
    public final long uid;

    public DeleteFriendAction(long uid) {
        this.uid = uid;
    }
}
