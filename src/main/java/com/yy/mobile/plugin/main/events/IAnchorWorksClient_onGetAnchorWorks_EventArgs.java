/*
 * Immutable payload for an anchor's works result: the anchor id, the works list and endflag, all
 * set once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.WorksInfo;
import java.util.List;

/** Bus event for {@code IAnchorWorksClient.onGetAnchorWorks}. */
public class IAnchorWorksClient_onGetAnchorWorks_EventArgs {
    private final long anchorId;
    private final List<WorksInfo> works;
    private final int endflag;

    public IAnchorWorksClient_onGetAnchorWorks_EventArgs(
            long anchorId,
            List<WorksInfo> works,
            int endflag) {
        this.anchorId = anchorId;
        this.works = works;
        this.endflag = endflag;
    }

    public long getAnchorId() {
        return anchorId;
    }

    /**
     * Returns the same list passed in, not a copy, so a change made on either side shows on the
     * other.
     */
    public List<WorksInfo> getWorks() {
        return works;
    }

    public int getEndflag() {
        return endflag;
    }
}
