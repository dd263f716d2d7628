// Stand-in for the app's SDK: a radar animation that can be started and stopped.
package com.yy.mobile.ui.social.common;

public interface IRadarAnimation {
    boolean isRadarAnimationRunning();

    void startRadarAnimation();

    void stopRadarAnimation();

    void onReleaseRadarResource();
}
