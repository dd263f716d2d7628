/*
 * Playback controls for an item's barrage view, driven by the detecting list.
 */
package com.yy.mobile.ui.profile.view;

public interface IBarragePlay {
    void startPlay(String liveId);

    void pausePlay();

    void continuePlay();

    void stopPlay();

    void animStopPlay();

    boolean isPlaying();
}
