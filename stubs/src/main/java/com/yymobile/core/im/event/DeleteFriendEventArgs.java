// Stand-in for the app's cores: DeleteFriendEventArgs, bus event: an IM friend was removed (error is null on success).
package com.yymobile.core.im.event;

import com.yymobile.core.CoreError;

public class DeleteFriendEventArgs {
    private final long friendUid;
    private final CoreError error;

    public DeleteFriendEventArgs(long friendUid, CoreError error) {
        this.friendUid = friendUid;
        this.error = error;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public CoreError getError() {
        return error;
    }
}
