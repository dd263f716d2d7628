/*
 * Carries two long ids, topSid and subSid, in that constructor order; both are final and returned
 * as given by their getters.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IOrderClient.onQueryChannelOwner}. */
public class IOrderClient_onQueryChannelOwner_EventArgs {
    private final long topSid;
    private final long subSid;

    public IOrderClient_onQueryChannelOwner_EventArgs(long topSid, long subSid) {
        this.topSid = topSid;
        this.subSid = subSid;
    }

    public long getTopSid() {
        return topSid;
    }

    public long getSubSid() {
        return subSid;
    }
}
