/*
 * Immutable payload for an anchor fans-list result: the result code, the anchor id, the fans as a
 * list of string maps, and pageSize, all fixed at construction.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;
import java.util.Map;

/** Bus event for {@code IArtistClient.onAnchorFansList}. */
public class IArtistClient_onAnchorFansList_EventArgs {
    private final int result;
    private final long anchorId;
    private final List<Map<String, String>> fansList;
    private final int pageSize;

    public IArtistClient_onAnchorFansList_EventArgs(
            int result,
            long anchorId,
            List<Map<String, String>> fansList,
            int pageSize) {
        this.result = result;
        this.anchorId = anchorId;
        this.fansList = fansList;
        this.pageSize = pageSize;
    }

    public int getResult() {
        return result;
    }

    public long getAnchorId() {
        return anchorId;
    }

    /**
     * The same list passed to the constructor, not a copy; it is null if the poster gave null.
     */
    public List<Map<String, String>> getFansList() {
        return fansList;
    }

    public int getPageSize() {
        return pageSize;
    }
}
