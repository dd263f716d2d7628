/*
 * Holds a single int result for deleting replay histories, fixed at construction and returned by
 * getResult without any check.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IMobileLiveClient.onDeleteMobileLiveReplayHistories}. */
public class IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs {
    private final int result;

    public IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
