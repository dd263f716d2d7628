/*
 * Holds one String, progamId, set by the constructor and returned as given, which may be null.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IMobileLiveClient.onDeleteMobileLiveReplaySuccess}. */
public class IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs {
    private final String progamId;

    public IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs(String progamId) {
        this.progamId = progamId;
    }

    public String getProgamId() {
        return progamId;
    }
}
