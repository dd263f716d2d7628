// Stand-in for the app's cores: bus event of a server broadcast (raw max/min types and payload).
package com.yymobile.core.ent.event;

public class IEntClient_onBroadcast_EventArgs {
    private final int mMax;
    private final int mMin;
    private final byte[] mPayload;

    public IEntClient_onBroadcast_EventArgs(int max, int min, byte[] payload) {
        mMax = max;
        mMin = min;
        mPayload = payload;
    }

    public int getMax() {
        return mMax;
    }

    public int getMin() {
        return mMin;
    }

    public byte[] getPayload() {
        return mPayload;
    }
}
