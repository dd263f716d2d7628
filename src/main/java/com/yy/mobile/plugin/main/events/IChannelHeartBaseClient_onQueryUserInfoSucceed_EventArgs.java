/*
 * Immutable payload for a user-info query result: uid, ballot and quota as longs, then grade,
 * experience, expToUpgrade and totalExp as ints, all set once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IChannelHeartBaseClient.onQueryUserInfoSucceed}. */
public class IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs {
    private final long uid;
    private final long ballot;
    private final long quota;
    private final int grade;
    private final int experience;
    private final int expToUpgrade;
    private final int totalExp;

    /**
     * Three longs and then four ints of the same type run in a row, so swapping neighbours
     * compiles silently; callers must keep this order.
     */
    public IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs(
            long uid,
            long ballot,
            long quota,
            int grade,
            int experience,
            int expToUpgrade,
            int totalExp) {
        // Values are only stored; nothing checks how experience, expToUpgrade and totalExp relate
        // to each other.
        this.uid = uid;
        this.ballot = ballot;
        this.quota = quota;
        this.grade = grade;
        this.experience = experience;
        this.expToUpgrade = expToUpgrade;
        this.totalExp = totalExp;
    }

    public long getUid() {
        return uid;
    }

    public long getBallot() {
        return ballot;
    }

    public long getQuota() {
        return quota;
    }

    public int getGrade() {
        return grade;
    }

    public int getExperience() {
        return experience;
    }

    public int getExpToUpgrade() {
        return expToUpgrade;
    }

    public int getTotalExp() {
        return totalExp;
    }
}
