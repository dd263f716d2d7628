/*
 * Immutable event that pairs a long result with a boolean enable flag. Both are set once in the
 * constructor and returned unchanged, and result is held as a long rather than an int.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IDontDisturbClient.onQueryDontDisturbStatus}. */
public class IDontDisturbClient_onQueryDontDisturbStatus_EventArgs {
    private final long result;
    private final boolean enable;

    public IDontDisturbClient_onQueryDontDisturbStatus_EventArgs(long result, boolean enable) {
        this.result = result;
        this.enable = enable;
    }

    public long getResult() {
        return result;
    }

    public boolean getEnable() {
        return enable;
    }
}
