// Stand-in for the app's cores: SessMultiKick, the notice that the user is in the channel on another device.
package com.yymobile.core.basechannel;

public class SessMultiKick {
    private final long mTopSid;

    public SessMultiKick(long topSid) {
        mTopSid = topSid;
    }

    public long getTopSid() {
        return mTopSid;
    }
}
