// Stand-in for the app's cores: YAudioPlayerCallback, told when AudioPlayerManager's playback ends.
package com.yymobile.core.palyer;

public interface YAudioPlayerCallback {
    void onCompletion(String path);

    void onError(String path, int what);
}
