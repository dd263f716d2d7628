/*
 * Carries a fan-count reply for an anchor: a Uint32 result, plus the anchor id and the number as
 * longs. Only the result is an object and can be null; the two longs cannot.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;

/** Bus event for {@code ITrueLoveClient.onAnchorFansNum}. */
public class ITrueLoveClient_onAnchorFansNum_EventArgs {
    private final Uint32 result;
    private final long anchorId;
    private final long num;

    public ITrueLoveClient_onAnchorFansNum_EventArgs(Uint32 result, long anchorId, long num) {
        this.result = result;
        this.anchorId = anchorId;
        this.num = num;
    }

    public Uint32 getResult() {
        return result;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getNum() {
        return num;
    }
}
