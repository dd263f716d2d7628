/*
 * Same shape as the push-status query event, with result, uid and status held as final longs.
 * Being its own class keeps an update reply distinct by type from a query reply.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISettingClient.onUpdatePushStatus}. */
public class ISettingClient_onUpdatePushStatus_EventArgs {
    private final long result;
    private final long uid;
    private final long status;

    public ISettingClient_onUpdatePushStatus_EventArgs(long result, long uid, long status) {
        this.result = result;
        this.uid = uid;
        this.status = status;
    }

    public long getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public long getStatus() {
        return status;
    }
}
