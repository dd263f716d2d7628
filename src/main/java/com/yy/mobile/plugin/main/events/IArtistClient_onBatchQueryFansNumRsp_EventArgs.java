/*
 * Immutable payload for a batch fans-number result: the result code, uid, and a map from Uint32 to
 * Uint32 passed through as given.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;
import java.util.Map;

/** Bus event for {@code IArtistClient.onBatchQueryFansNumRsp}. */
public class IArtistClient_onBatchQueryFansNumRsp_EventArgs {
    private final int result;
    private final long uid;
    private final Map<Uint32, Uint32> fansnumlist;

    public IArtistClient_onBatchQueryFansNumRsp_EventArgs(
            int result,
            long uid,
            Map<Uint32, Uint32> fansnumlist) {
        this.result = result;
        this.uid = uid;
        this.fansnumlist = fansnumlist;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Hands out the map passed to the constructor itself, not a copy.
     */
    public Map<Uint32, Uint32> getFansnumlist() {
        return fansnumlist;
    }
}
