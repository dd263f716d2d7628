/*
 * Packs a ChannelInfo, a boolean flag and a long time value into one immutable event. Each field
 * is set once in the constructor and returned unchanged by its getter.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/** Bus event for {@code IChannelMicStateClient.channelMicStateControlMic}. */
public class IChannelMicStateClient_channelMicStateControlMic_EventArgs {
    private final ChannelInfo channelInfo;
    private final boolean isControlMicMic;
    private final long time;

    /**
     * Arguments are assigned as given, with no validation, so a null channelInfo reaches
     * subscribers as null.
     */
    public IChannelMicStateClient_channelMicStateControlMic_EventArgs(
            ChannelInfo channelInfo,
            boolean isControlMicMic,
            long time) {
        this.channelInfo = channelInfo;
        this.isControlMicMic = isControlMicMic;
        this.time = time;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * The getter keeps the doubled name of its field, so subscribers must call getIsControlMicMic
     * exactly as written.
     */
    public boolean getIsControlMicMic() {
        return isControlMicMic;
    }

    public long getTime() {
        return time;
    }
}
