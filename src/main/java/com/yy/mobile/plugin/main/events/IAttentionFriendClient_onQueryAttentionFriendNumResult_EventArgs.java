/*
 * Immutable payload pairing a uid with a count. Both are long and sit next to each other in the
 * constructor, so swapping them compiles silently.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAttentionFriendClient.onQueryAttentionFriendNumResult}. */
public class IAttentionFriendClient_onQueryAttentionFriendNumResult_EventArgs {
    private final long uid;
    private final long count;

    public IAttentionFriendClient_onQueryAttentionFriendNumResult_EventArgs(long uid, long count) {
        this.uid = uid;
        this.count = count;
    }

    public long getUid() {
        return uid;
    }

    public long getCount() {
        return count;
    }
}
