package com.yy.mobile.plugin.main.events;

/** Asks the host to leave the channel the user is currently in. */
public class IActiveRequestLeaveChannel_EventArgs {
    /**
     * The flag is fixed at construction, so a different request needs a new event.
     */
    private final boolean leave;

    public IActiveRequestLeaveChannel_EventArgs(boolean leave) {
        this.leave = leave;
    }

    public boolean getLeave() {
        return leave;
    }
}
