// Stand-in for the app's cores: IAudioCore, downloads and plays the face-value page's voice clips
// (the plug-in's AudioCoreManager implements it).
package com.yymobile.core.facevalue;

import io.reactivex.Single;

public interface IAudioCore {
    Single<Boolean> download(String url);

    void downloadAndPlayAudio(String url);

    void pauseAudio();

    void resumeAudio();

    boolean hasPauseAudio();

    Single<Integer> getAudioLength(String url);
}
