// Stand-in for the app's SDK: which audio source may play at a time (no audio engine; the config is a flag).
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audio;

public class AudioMutexManager {
    private static final AudioMutexManager INSTANCE = new AudioMutexManager();
    private volatile boolean mConfigured;

    public static AudioMutexManager getInstance() {
        return INSTANCE;
    }

    public void initConfig() {
        mConfigured = true;
    }
}
