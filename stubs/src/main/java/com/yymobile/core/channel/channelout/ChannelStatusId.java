// Stand-in for the app's cores: ChannelStatusId, a channel whose live state is asked for.
package com.yymobile.core.channel.channelout;

public class ChannelStatusId {
    private long topSid;
    private long subSid;

    public void setTopSid(long topSid) {
        this.topSid = topSid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }
}
