/*
 * Reports a real-name verification status query as an int result, a long uid and an int status,
 * all primitives set once. The constructor takes them in the order result, uid, status.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IUserInfoClient.onRequestRealNameVerifyStatus}. */
public class IUserInfoClient_onRequestRealNameVerifyStatus_EventArgs {
    private final int result;
    private final long uid;
    private final int status;

    public IUserInfoClient_onRequestRealNameVerifyStatus_EventArgs(
            int result,
            long uid,
            int status) {
        this.result = result;
        this.uid = uid;
        this.status = status;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }
}
