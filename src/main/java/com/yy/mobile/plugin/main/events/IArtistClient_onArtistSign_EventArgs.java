/*
 * Immutable payload for an artist sign result, carrying result, uid, seq, contCount and
 * userExperience as plain values set once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IArtistClient.onArtistSign}. */
public class IArtistClient_onArtistSign_EventArgs {
    private final int result;
    private final long uid;
    private final int seq;
    private final int contCount;
    private final int userExperience;

    /**
     * Every field is a primitive, so values cannot change after posting. The three ints after uid
     * share one type, so swapping them compiles silently.
     */
    public IArtistClient_onArtistSign_EventArgs(
            int result,
            long uid,
            int seq,
            int contCount,
            int userExperience) {
        this.result = result;
        this.uid = uid;
        this.seq = seq;
        this.contCount = contCount;
        this.userExperience = userExperience;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public int getSeq() {
        return seq;
    }

    public int getContCount() {
        return contCount;
    }

    public int getUserExperience() {
        return userExperience;
    }
}
