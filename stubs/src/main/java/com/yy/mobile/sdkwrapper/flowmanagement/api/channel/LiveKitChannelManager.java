// Stand-in for the app's SDK: the live channel (no live engine: never in a channel; leave does nothing more).
package com.yy.mobile.sdkwrapper.flowmanagement.api.channel;

public class LiveKitChannelManager {
    private static final LiveKitChannelManager INSTANCE = new LiveKitChannelManager();

    public static LiveKitChannelManager getInstance() {
        return INSTANCE;
    }

    public void leave() {
    }
}
