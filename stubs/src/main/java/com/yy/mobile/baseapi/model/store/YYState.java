// Stand-in for the app's SDK: the app-wide state that YYStore keeps (immutable; reducers make changed copies).
package com.yy.mobile.baseapi.model.store;

import com.yymobile.core.channel.ChannelState;

public final class YYState implements Cloneable {
    /** Wall-clock time this process started its app state (the host may set it through a copy). */
    private static final long PROCESS_START = System.currentTimeMillis();

    private ChannelState channelState = ChannelState.No_Channel;
    private long lastLiveAnchorUid;
    private String testHostVersion = "";
    private boolean useSmallTestServer;
    private StartUpState startUpState = StartUpState.NONE;
    private boolean youngMode;
    private long startTime = PROCESS_START;
    private long splashTime = PROCESS_START;
    private int startType;
    private int startSubType;

    public ChannelState getChannelState() {
        return channelState;
    }

    public long getLastLiveAnchorUid() {
        return lastLiveAnchorUid;
    }

    public String getTestHostVersion() {
        return testHostVersion;
    }

    public boolean isUseSmallTestServer() {
        return useSmallTestServer;
    }

    public StartUpState getStartUpState() {
        return startUpState;
    }

    public boolean isYoungMode() {
        return youngMode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getSplashTime() {
        return splashTime;
    }

    /** How the app was started (0 until the host tells; 1 is a normal launch). */
    public int getStartType() {
        return startType;
    }

    public int getStartSubType() {
        return startSubType;
    }

    private YYState copy() {
        try {
            return (YYState) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public YYState withLastLiveAnchorUid(long value) {
        YYState s = copy();
        s.lastLiveAnchorUid = value;
        return s;
    }

    public YYState withUseSmallTestServer(boolean value) {
        YYState s = copy();
        s.useSmallTestServer = value;
        return s;
    }

    public YYState withStartUpState(StartUpState value) {
        YYState s = copy();
        s.startUpState = value;
        return s;
    }

    public YYState withYoungMode(boolean value) {
        YYState s = copy();
        s.youngMode = value;
        return s;
    }
}
