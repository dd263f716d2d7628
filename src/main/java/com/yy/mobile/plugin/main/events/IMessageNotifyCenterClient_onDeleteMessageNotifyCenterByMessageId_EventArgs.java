/*
 * Carries the result of deleting one message: the long messageId, an int result and a CoreError,
 * each final and returned by its getter.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/** Bus event for {@code IMessageNotifyCenterClient.onDeleteMessageNotifyCenterByMessageId}. */
public class IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs {
    /**
     * Nothing here checks that result and error agree, so a reader has to look at both to tell
     * success from failure.
     */
    private final long messageId;
    private final int result;
    private final CoreError error;

    public IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs(
            long messageId,
            int result,
            CoreError error) {
        this.messageId = messageId;
        this.result = result;
        this.error = error;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getResult() {
        return result;
    }

    public CoreError getError() {
        return error;
    }
}
