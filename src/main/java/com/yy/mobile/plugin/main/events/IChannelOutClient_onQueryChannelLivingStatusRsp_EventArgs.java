/*
 * Immutable event that carries an int result and a map from String keys to Boolean values, both
 * set once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code IChannelOutClient.onQueryChannelLivingStatusRsp}. */
public class IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs {
    private final int result;
    /**
     * The map is shared, not copied. A Boolean read from it may be null, for example for a missing
     * key, and unboxing that null throws.
     */
    private final Map<String, Boolean> chanelLiveStatus;

    public IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs(
            int result,
            Map<String, Boolean> chanelLiveStatus) {
        this.result = result;
        this.chanelLiveStatus = chanelLiveStatus;
    }

    public int getResult() {
        return result;
    }

    public Map<String, Boolean> getChanelLiveStatus() {
        return chanelLiveStatus;
    }
}
