// Stand-in for the app's cores: RechargeEvent, bus event: a recharge started from a web page ended.
package com.yymobile.core.pay;

public class RechargeEvent {
    private final String context;
    private final long mUid;
    private final boolean mResult;

    public RechargeEvent(String context, long uid, boolean result) {
        this.context = context;
        this.mUid = uid;
        this.mResult = result;
    }

    /** The page's recharge context, as the page registered it. */
    public String getContext() {
        return context;
    }

    public long getmUid() {
        return mUid;
    }

    public boolean ismResult() {
        return mResult;
    }
}
