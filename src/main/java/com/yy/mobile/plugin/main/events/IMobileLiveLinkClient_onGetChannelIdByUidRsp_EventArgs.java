/*
 * Carries a channel lookup reply: an int result with two long ids, cid and shortCid, all final and
 * returned unchanged by their getters.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IMobileLiveLinkClient.onGetChannelIdByUidRsp}. */
public class IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs {
    private final int result;
    /**
     * cid and shortCid are both longs in adjacent positions, so a call with them swapped still
     * compiles.
     */
    private final long cid;
    private final long shortCid;

    public IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs(
            int result,
            long cid,
            long shortCid) {
        this.result = result;
        this.cid = cid;
        this.shortCid = shortCid;
    }

    public int getResult() {
        return result;
    }

    public long getCid() {
        return cid;
    }

    public long getShortCid() {
        return shortCid;
    }
}
