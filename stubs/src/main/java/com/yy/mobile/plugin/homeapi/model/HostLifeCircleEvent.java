// Stand-in for the app's SDK: bus event telling the lifecycle state of the host's main activity
// ("ACTIVITY_ONSTART", "ACTIVITY_ONRESUME", "ACTIVITY_ONPAUSE", "ACTIVITY_ONDESTROY", ...).
package com.yy.mobile.plugin.homeapi.model;

public class HostLifeCircleEvent {
    private final String mState;

    public HostLifeCircleEvent(String state) {
        mState = state;
    }

    public String getMState() {
        return mState;
    }
}
