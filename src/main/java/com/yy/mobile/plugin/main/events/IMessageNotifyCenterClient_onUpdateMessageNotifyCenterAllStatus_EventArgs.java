/*
 * Pairs an int result with a CoreError for an update of all statuses; both are final, set by the
 * constructor and returned unchanged by their getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IMessageNotifyCenterClient.onUpdateMessageNotifyCenterAllStatus}. */
public class IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs {
    private final int result;
    private final CoreError error;

    public IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs(
            int result,
            CoreError error) {
        this.result = result;
        this.error = error;
    }

    public int getResult() {
        return result;
    }

    public CoreError getError() {
        return error;
    }
}
