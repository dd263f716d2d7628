/*
 * Immutable event that wraps only a ChannelInfo. The constructor keeps the reference, and
 * getChannelInfo returns that same object, which may be null.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/** Bus event for {@code IChannelMicStateClient.channelMicaddMicOperaFailed}. */
public class IChannelMicStateClient_channelMicaddMicOperaFailed_EventArgs {
    private final ChannelInfo channelInfo;

    public IChannelMicStateClient_channelMicaddMicOperaFailed_EventArgs(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
