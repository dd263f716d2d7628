// Stand-in for the app's SDK: the live audio switch (no live engine; the state is kept).
package com.yy.mobile.sdkwrapper.flowmanagement.api.audio;

public class AudioManager {
    private static final AudioManager INSTANCE = new AudioManager();
    private volatile boolean mOpen = true;

    public static AudioManager getInstance() {
        return INSTANCE;
    }

    public void openAudio() {
        mOpen = true;
    }

    public void closeAudio() {
        mOpen = false;
    }
}
