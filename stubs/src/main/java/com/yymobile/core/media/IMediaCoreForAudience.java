// Stand-in for the app's cores: IMediaCoreForAudience, the live-video engine's viewer side.
package com.yymobile.core.media;

public interface IMediaCoreForAudience {
    void switchVoice(boolean on);
}
