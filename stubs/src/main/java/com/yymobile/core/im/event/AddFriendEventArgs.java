// Stand-in for the app's cores: AddFriendEventArgs, bus event: a user was added as an IM friend.
package com.yymobile.core.im.event;

public class AddFriendEventArgs {
    private final long uid;

    public AddFriendEventArgs(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
