/*
 * Pairs an int count with a CoreError, both set once and returned by their getters; count is not
 * checked against zero or negative values.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IMessageNotifyCenterClient.onQuerySingleMessageNotifyCenterStatusNum}. */
public class IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs {
    private final int count;
    private final CoreError error;

    public IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs(
            int count,
            CoreError error) {
        this.count = count;
        this.error = error;
    }

    public int getCount() {
        return count;
    }

    public CoreError getError() {
        return error;
    }
}
