/*
 * Immutable payload carrying the CoreError given at construction; the getter returns that same
 * object, not a copy.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IChannelLinkClient.onRequestJoinChannelError}. */
public class IChannelLinkClient_onRequestJoinChannelError_EventArgs {
    private final CoreError error;

    public IChannelLinkClient_onRequestJoinChannelError_EventArgs(CoreError error) {
        this.error = error;
    }

    public CoreError getError() {
        return error;
    }
}
