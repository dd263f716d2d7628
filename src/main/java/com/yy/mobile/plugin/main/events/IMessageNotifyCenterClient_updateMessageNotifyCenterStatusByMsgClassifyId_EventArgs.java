/*
 * Carries an int msgClassifyId, an int result and a CoreError, each fixed by the constructor and
 * returned unchanged by its getter.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IMessageNotifyCenterClient.updateMessageNotifyCenterStatusByMsgClassifyId}. */
public class IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs {
    /**
     * msgClassifyId and result share the int type and adjacent positions, so a call with them
     * swapped compiles without error.
     */
    private final int msgClassifyId;
    private final int result;
    private final CoreError error;

    public IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs(
            int msgClassifyId,
            int result,
            CoreError error) {
        this.msgClassifyId = msgClassifyId;
        this.result = result;
        this.error = error;
    }

    public int getMsgClassifyId() {
        return msgClassifyId;
    }

    public int getResult() {
        return result;
    }

    public CoreError getError() {
        return error;
    }
}
