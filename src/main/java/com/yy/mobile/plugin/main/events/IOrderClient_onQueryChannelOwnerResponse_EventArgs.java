/*
 * Carries two long values, ownerId and sidResult, set once by the constructor and returned
 * unchanged; nothing checks that either is nonzero.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IOrderClient.onQueryChannelOwnerResponse}. */
public class IOrderClient_onQueryChannelOwnerResponse_EventArgs {
    private final long ownerId;
    private final long sidResult;

    public IOrderClient_onQueryChannelOwnerResponse_EventArgs(long ownerId, long sidResult) {
        this.ownerId = ownerId;
        this.sidResult = sidResult;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public long getSidResult() {
        return sidResult;
    }
}
