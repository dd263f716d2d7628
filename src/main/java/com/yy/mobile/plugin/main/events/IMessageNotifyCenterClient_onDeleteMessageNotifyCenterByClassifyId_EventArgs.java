/*
 * Carries the result of deleting by classify id: the long classifyId, an int result and a
 * CoreError, set once by the constructor and returned by getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IMessageNotifyCenterClient.onDeleteMessageNotifyCenterByClassifyId}. */
public class IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs {
    /**
     * classifyId is a long here but an int in the update-by-classify-id event, so moving a value
     * between the two needs a narrowing cast.
     */
    private final long classifyId;
    private final int result;
    private final CoreError error;

    public IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs(
            long classifyId,
            int result,
            CoreError error) {
        this.classifyId = classifyId;
        this.result = result;
        this.error = error;
    }

    public long getClassifyId() {
        return classifyId;
    }

    public int getResult() {
        return result;
    }

    public CoreError getError() {
        return error;
    }
}
