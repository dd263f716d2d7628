/*
 * Pairs a long uid with an int count; both are set once by the constructor and returned as given.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IMobileLiveLinkClient.onGetReplayNum}. */
public class IMobileLiveLinkClient_onGetReplayNum_EventArgs {
    private final long uid;
    private final int count;

    public IMobileLiveLinkClient_onGetReplayNum_EventArgs(long uid, int count) {
        this.uid = uid;
        this.count = count;
    }

    public long getUid() {
        return uid;
    }

    public int getCount() {
        return count;
    }
}
