// Stand-in for the app's cores: IMediaCoreForAnchor, the live-video engine's anchor side (encoder settings).
package com.yymobile.core.media;

public interface IMediaCoreForAnchor {
    boolean isHardwareEncoderLiveAvailable();
    void setHardwareEncoderLive(boolean enable);
    void setMobileLiveTestEnv(boolean test);
}
