// Stand-in for the app's SDK: a live-protocol event: the user was pushed out of a channel by another login.
package com.yy.mobile.sdkwrapper.yylive.event;

public class MultiKickOffNotifyEventArgs {
    private final long topSid;

    public MultiKickOffNotifyEventArgs(long topSid) {
        this.topSid = topSid;
    }

    public long getTopSid() {
        return topSid;
    }
}
