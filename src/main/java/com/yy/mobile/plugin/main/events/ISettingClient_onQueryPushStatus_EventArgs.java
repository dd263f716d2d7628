/*
 * Carries a push-status query reply as three longs: result, uid and status. All are final
 * primitives set in the constructor, so the event cannot change after it is built.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISettingClient.onQueryPushStatus}. */
public class ISettingClient_onQueryPushStatus_EventArgs {
    private final long result;
    private final long uid;
    private final long status;

    public ISettingClient_onQueryPushStatus_EventArgs(long result, long uid, long status) {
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
