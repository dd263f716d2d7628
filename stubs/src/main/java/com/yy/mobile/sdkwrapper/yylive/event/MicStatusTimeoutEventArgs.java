// Stand-in for the app's SDK: a live-protocol mic event (type 9): a user's mic time ran out.
package com.yy.mobile.sdkwrapper.yylive.event;

public class MicStatusTimeoutEventArgs extends MicStatusChangeEventArgs {
    public static final int TYPE = 9;
    private final long uid;

    public MicStatusTimeoutEventArgs(long uid) {
        super(TYPE);
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
