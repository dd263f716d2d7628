// Stand-in for the app's SDK: a live-protocol mic event of some type.
package com.yy.mobile.sdkwrapper.yylive.event;

public class MicStatusChangeEventArgs {
    private final int mMicEvtType;

    public MicStatusChangeEventArgs(int micEvtType) {
        mMicEvtType = micEvtType;
    }

    public int getmMicEvtType() {
        return mMicEvtType;
    }
}
