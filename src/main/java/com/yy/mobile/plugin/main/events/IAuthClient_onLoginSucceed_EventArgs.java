/*
 * Immutable payload holding the uid passed to the constructor.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAuthClient.onLoginSucceed}. */
public class IAuthClient_onLoginSucceed_EventArgs {
    private final long uid;

    public IAuthClient_onLoginSucceed_EventArgs(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
