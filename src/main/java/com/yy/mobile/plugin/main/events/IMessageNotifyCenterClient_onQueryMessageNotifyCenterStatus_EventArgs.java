/*
 * Pairs an int num with a CoreError; both are fixed by the constructor and returned unchanged,
 * with no range check on num.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IMessageNotifyCenterClient.onQueryMessageNotifyCenterStatus}. */
public class IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs {
    private final int num;
    private final CoreError error;

    public IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs(
            int num,
            CoreError error) {
        this.num = num;
        this.error = error;
    }

    public int getNum() {
        return num;
    }

    public CoreError getError() {
        return error;
    }
}
