/*
 * Holds one int status, fixed at construction and returned by getStatus with no range check.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IProfileClient.onBroadcastPhoneBindState}. */
public class IProfileClient_onBroadcastPhoneBindState_EventArgs {
    private final int status;

    public IProfileClient_onBroadcastPhoneBindState_EventArgs(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
