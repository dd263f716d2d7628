// Stand-in for the app's cores: the viewer media core without the live-video engine: it keeps the sound switch callers set.
package com.yymobile.core.media;

public class MediaCoreForAudienceImpl implements IMediaCoreForAudience {
    private volatile boolean mVoiceOn = true;

    @Override
    public void switchVoice(boolean on) {
        mVoiceOn = on;
    }
}
