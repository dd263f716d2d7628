// Stand-in for the app's SDK: the live room's audio switch (no audio engine here; the mute state is kept).
package com.yy.mobile.proxy.ycloud;

public class AudioManagerProxy {
    private static final AudioManagerProxy INSTANCE = new AudioManagerProxy();
    private volatile boolean mMuted;

    public static AudioManagerProxy getInstance() {
        return INSTANCE;
    }

    public void muteAudio() {
        mMuted = true;
    }

    public void unMuteAudio() {
        mMuted = false;
    }
}
