/*
 * Carries an int classifyId, an int result and a CoreError, all set once by the constructor and
 * read back by getters without checks.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IMessageNotifyCenterClient.updateMessageNotifyCenterStatusByClassifyId}. */
public class IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs {
    /**
     * classifyId and result are both ints and sit next to each other in the constructor, so a call
     * with them swapped compiles silently.
     */
    private final int classifyId;
    private final int result;
    private final CoreError error;

    public IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs(
            int classifyId,
            int result,
            CoreError error) {
        this.classifyId = classifyId;
        this.result = result;
        this.error = error;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public int getResult() {
        return result;
    }

    public CoreError getError() {
        return error;
    }
}
