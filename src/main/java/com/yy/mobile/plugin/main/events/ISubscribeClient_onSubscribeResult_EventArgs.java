/*
 * Reports a subscribe attempt with the anchor uid, a success flag and an error message string. The
 * message is stored unchecked, so a receiver should not assume it is non-null, whatever value
 * success has.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISubscribeClient.onSubscribeResult}. */
public class ISubscribeClient_onSubscribeResult_EventArgs {
    private final long anchorUid;
    private final boolean success;
    private final String errorMsg;

    public ISubscribeClient_onSubscribeResult_EventArgs(
            long anchorUid,
            boolean success,
            String errorMsg) {
        this.anchorUid = anchorUid;
        this.success = success;
        this.errorMsg = errorMsg;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
