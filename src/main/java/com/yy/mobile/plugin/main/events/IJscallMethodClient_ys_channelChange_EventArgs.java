/*
 * Carries a channel switch as two long ids, topCid and subCid, set once by the constructor; the
 * getters return them as given, with no check that either is nonzero.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IJscallMethodClient.ys_channelChange}. */
public class IJscallMethodClient_ys_channelChange_EventArgs {
    private final long topCid;
    private final long subCid;

    public IJscallMethodClient_ys_channelChange_EventArgs(long topCid, long subCid) {
        this.topCid = topCid;
        this.subCid = subCid;
    }

    public long getTopCid() {
        return topCid;
    }

    public long getSubCid() {
        return subCid;
    }
}
