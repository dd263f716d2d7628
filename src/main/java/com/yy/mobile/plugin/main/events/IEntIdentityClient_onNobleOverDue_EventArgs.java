/*
 * Immutable event with six values: an int result, a long user id, an int isOverdue value, two
 * String times and an int renew count. Each is set once and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IEntIdentityClient.onNobleOverDue}. */
public class IEntIdentityClient_onNobleOverDue_EventArgs {
    private final int result;
    private final long userid;
    /**
     * This is held as an int, not a boolean, so subscribers compare it with numbers rather than
     * true or false.
     */
    private final int isOverdue;
    /**
     * Both time values stay as raw strings. No parsing or format check happens here, so a
     * subscriber that needs an instant must parse them itself.
     */
    private final String overTime;
    private final String nowTime;
    private final int renewNum;

    public IEntIdentityClient_onNobleOverDue_EventArgs(
            int result,
            long userid,
            int isOverdue,
            String overTime,
            String nowTime,
            int renewNum) {
        this.result = result;
        this.userid = userid;
        this.isOverdue = isOverdue;
        this.overTime = overTime;
        this.nowTime = nowTime;
        this.renewNum = renewNum;
    }

    public int getResult() {
        return result;
    }

    public long getUserid() {
        return userid;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public int getRenewNum() {
        return renewNum;
    }
}
