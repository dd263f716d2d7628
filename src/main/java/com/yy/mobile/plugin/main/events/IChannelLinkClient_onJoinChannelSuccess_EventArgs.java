/*
 * Immutable payload carrying the ChannelInfo given at construction; the getter returns that same
 * object, not a copy.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/** Bus event for {@code IChannelLinkClient.onJoinChannelSuccess}. */
public class IChannelLinkClient_onJoinChannelSuccess_EventArgs {
    private final ChannelInfo info;

    public IChannelLinkClient_onJoinChannelSuccess_EventArgs(ChannelInfo info) {
        this.info = info;
    }

    public ChannelInfo getInfo() {
        return info;
    }
}
