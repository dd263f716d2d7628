/*
 * Wraps a single CoreError for a create-or-update completion; the constructor stores it and
 * getError returns it, with no null check.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IMessageNotifyCenterClient.onCreateOrUpdateMessageNotifyCenterComplete}. */
public class IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs {
    private final CoreError error;

    public IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs(
            CoreError error) {
        this.error = error;
    }

    public CoreError getError() {
        return error;
    }
}
