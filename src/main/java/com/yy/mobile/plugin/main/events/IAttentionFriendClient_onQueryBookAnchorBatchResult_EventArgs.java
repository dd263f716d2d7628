/*
 * Immutable payload for a batch book query: the anchor uid plus a map from long ids to Boolean
 * flags.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code IAttentionFriendClient.onQueryBookAnchorBatchResult}. */
public class IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs {
    private final long anchorUid;
    private final Map<Long, Boolean> friendList;

    public IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs(
            long anchorUid,
            Map<Long, Boolean> friendList) {
        this.anchorUid = anchorUid;
        this.friendList = friendList;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    /**
     * Returns the passed-in map itself. get on an absent key yields null, so unboxing that result
     * straight to boolean throws.
     */
    public Map<Long, Boolean> getFriendList() {
        return friendList;
    }
}
