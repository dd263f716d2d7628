/*
 * Immutable carrier for a fans-count query reply: the constructor fixes an int result, the
 * anchor's uid and an int count, and each getter hands back its value unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IProfileClient.onQueryFansNum}. */
public class IProfileClient_onQueryFansNum_EventArgs {
    private final int result;
    private final long anchorUid;
    private final int count;

    public IProfileClient_onQueryFansNum_EventArgs(int result, long anchorUid, int count) {
        this.result = result;
        this.anchorUid = anchorUid;
        this.count = count;
    }

    public int getResult() {
        return result;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public int getCount() {
        return count;
    }
}
