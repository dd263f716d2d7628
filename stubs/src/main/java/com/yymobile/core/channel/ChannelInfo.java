// Stand-in for the app's cores: ChannelInfo, a live channel's top and sub channel ids.
package com.yymobile.core.channel;

public class ChannelInfo {
    public long topSid;
    public long subSid;
    /** Why the channel was closed; AUDIT_FAILED when an audit closed it. */
    public int closeReason;

    public static final int AUDIT_FAILED = 1;

    public boolean closeReasonDuetoAuditFailed() {
        return closeReason == AUDIT_FAILED;
    }
}
