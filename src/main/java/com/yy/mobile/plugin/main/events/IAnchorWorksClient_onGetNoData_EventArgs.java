/*
 * Immutable payload naming only the anchor id for which no works data came back.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAnchorWorksClient.onGetNoData}. */
public class IAnchorWorksClient_onGetNoData_EventArgs {
    private final long anchorId;

    public IAnchorWorksClient_onGetNoData_EventArgs(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return anchorId;
    }
}
