/*
 * Reports an unsubscribe attempt with the anchor uid, a success flag and a map of extra string
 * data. Unlike the subscribe-result event it carries a map instead of an error string, and the map
 * reference is kept exactly as passed, not copied.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code ISubscribeClient.onUnSubscribeResult}. */
public class ISubscribeClient_onUnSubscribeResult_EventArgs {
    private final long anchorUid;
    private final boolean success;
    private final Map<String, String> extendInfo;

    public ISubscribeClient_onUnSubscribeResult_EventArgs(
            long anchorUid,
            boolean success,
            Map<String, String> extendInfo) {
        this.anchorUid = anchorUid;
        this.success = success;
        this.extendInfo = extendInfo;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public boolean getSuccess() {
        return success;
    }

    public Map<String, String> getExtendInfo() {
        return extendInfo;
    }
}
