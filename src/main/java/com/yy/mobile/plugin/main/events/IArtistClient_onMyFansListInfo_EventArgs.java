/*
 * Immutable payload for a my-fans-list result: result, uid, anchorId, an info map and limit, each
 * set once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code IArtistClient.onMyFansListInfo}. */
public class IArtistClient_onMyFansListInfo_EventArgs {
    private final int result;
    private final long uid;
    private final long anchorId;
    private final Map<String, String> mInfo;
    private final int limit;

    /**
     * uid and anchorId are both long and sit next to each other, so swapping them compiles
     * silently.
     */
    public IArtistClient_onMyFansListInfo_EventArgs(
            int result,
            long uid,
            long anchorId,
            Map<String, String> mInfo,
            int limit) {
        this.result = result;
        this.uid = uid;
        this.anchorId = anchorId;
        this.mInfo = mInfo;
        this.limit = limit;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public long getAnchorId() {
        return anchorId;
    }

    /**
     * Named getMInfo after the mInfo field; it returns that same map, not a copy.
     */
    public Map<String, String> getMInfo() {
        return mInfo;
    }

    public int getLimit() {
        return limit;
    }
}
