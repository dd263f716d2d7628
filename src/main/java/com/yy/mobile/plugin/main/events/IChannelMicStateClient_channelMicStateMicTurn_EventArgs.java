/*
 * Immutable event that pairs a ChannelInfo with a long time value. Both are fixed in the
 * constructor and read back unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/** Bus event for {@code IChannelMicStateClient.channelMicStateMicTurn}. */
public class IChannelMicStateClient_channelMicStateMicTurn_EventArgs {
    private final ChannelInfo channelInfo;
    private final long time;

    /**
     * Nothing is checked here, so a null channelInfo reaches subscribers as null.
     */
    public IChannelMicStateClient_channelMicStateMicTurn_EventArgs(
            ChannelInfo channelInfo,
            long time) {
        this.channelInfo = channelInfo;
        this.time = time;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public long getTime() {
        return time;
    }
}
