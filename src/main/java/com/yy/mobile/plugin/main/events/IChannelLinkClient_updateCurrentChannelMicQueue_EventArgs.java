/*
 * Carries one list of Long values to subscribers in a final field that is set once.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;

/** Bus event for {@code IChannelLinkClient.updateCurrentChannelMicQueue}. */
public class IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs {
    /**
     * The list is stored by reference, with no copy or null check, so later edits by the caller
     * show through getMicList.
     */
    private final List<Long> micList;

    public IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs(List<Long> micList) {
        this.micList = micList;
    }

    public List<Long> getMicList() {
        return micList;
    }
}
