/*
 * Carries the reply to a push pop-up status query: the ints result, popStatus and leftTime, a
 * String map, an int invitestate and a lastTitle string, each set once and returned by its getter.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code IMobileLiveInvitePushClient.onQueryPushPopStatusRsp}. */
public class IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs {
    private final int result;
    private final int popStatus;
    private final int leftTime;
    private final Map<String, String> extendInfo;
    private final int invitestate;
    private final String lastTitle;

    /**
     * Four of the six parameters are ints, in the order result, popStatus, leftTime and then
     * invitestate after the map, so a call with int arguments swapped compiles without warning and
     * has to be checked against this order.
     */
    public IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs(
            int result,
            int popStatus,
            int leftTime,
            Map<String, String> extendInfo,
            int invitestate,
            String lastTitle) {
        this.result = result;
        this.popStatus = popStatus;
        this.leftTime = leftTime;
        this.extendInfo = extendInfo;
        this.invitestate = invitestate;
        this.lastTitle = lastTitle;
    }

    public int getResult() {
        return result;
    }

    public int getPopStatus() {
        return popStatus;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public Map<String, String> getExtendInfo() {
        return extendInfo;
    }

    public int getInvitestate() {
        return invitestate;
    }

    public String getLastTitle() {
        return lastTitle;
    }
}
