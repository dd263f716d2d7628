/*
 * Immutable event that holds one long result. It is assigned in the constructor and returned
 * unchanged by getResult, and no value is rejected.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IDontDisturbClient.onSetDontDisturbResult}. */
public class IDontDisturbClient_onSetDontDisturbResult_EventArgs {
    private final long result;

    public IDontDisturbClient_onSetDontDisturbResult_EventArgs(long result) {
        this.result = result;
    }

    public long getResult() {
        return result;
    }
}
