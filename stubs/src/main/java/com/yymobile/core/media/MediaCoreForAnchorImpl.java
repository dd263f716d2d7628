// Stand-in for the app's cores: the anchor media core without the live-video engine: no hardware encoder is offered; settings are kept.
package com.yymobile.core.media;

public class MediaCoreForAnchorImpl implements IMediaCoreForAnchor {
    private volatile boolean mHardwareEncoder;
    private volatile boolean mTestEnv;

    @Override
    public boolean isHardwareEncoderLiveAvailable() {
        return false;
    }

    @Override
    public void setHardwareEncoderLive(boolean enable) {
        mHardwareEncoder = enable;
    }

    @Override
    public void setMobileLiveTestEnv(boolean test) {
        mTestEnv = test;
    }
}
