/*
 * Pairs an int result with a map of String entries in extendInfo; both are final and the getters
 * return them exactly as passed.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code IMobileLiveInvitePushClient.onAnchorLivePushRspRsp}. */
public class IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs {
    private final int result;
    /**
     * The map is stored by reference, not copied.
     */
    private final Map<String, String> extendInfo;

    public IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs(
            int result,
            Map<String, String> extendInfo) {
        this.result = result;
        this.extendInfo = extendInfo;
    }

    public int getResult() {
        return result;
    }

    public Map<String, String> getExtendInfo() {
        return extendInfo;
    }
}
