// Stand-in for the app's cores: bus event of a received protocol message that no registered class decodes.
package com.yymobile.core.ent.event;

public class IEntClient_onReceiveWithOutTarget_EventArgs {
    private final int mMaxType;
    private final int mMinType;
    private final byte[] mPayload;

    public IEntClient_onReceiveWithOutTarget_EventArgs(int maxType, int minType, byte[] payload) {
        mMaxType = maxType;
        mMinType = minType;
        mPayload = payload;
    }

    public int getMaxType() {
        return mMaxType;
    }

    public int getMinType() {
        return mMinType;
    }

    public byte[] getPayload() {
        return mPayload;
    }
}
