/*
 * Immutable payload pairing a ChannelInfo with a CoreError, both fixed in the constructor and
 * returned unchanged by their getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.channel.ChannelInfo;

/** Bus event for {@code IChannelLinkClient.onRequestJoinChannelExist}. */
public class IChannelLinkClient_onRequestJoinChannelExist_EventArgs {
    private final ChannelInfo channelInfo;
    private final CoreError error;

    /**
     * The two parameters differ in type, so swapping them fails to compile. Nothing checks either
     * one, so either may be null.
     */
    public IChannelLinkClient_onRequestJoinChannelExist_EventArgs(
            ChannelInfo channelInfo,
            CoreError error) {
        this.channelInfo = channelInfo;
        this.error = error;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public CoreError getError() {
        return error;
    }
}
