/*
 * Immutable event that carries an int result, two long identifiers and a list of maps keyed by
 * Uint32. Each value is set once in the constructor and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;
import java.util.List;
import java.util.Map;

/** Bus event for {@code ICommonsubscribeClient.onQueryCommonSubscribeListRsp}. */
public class ICommonsubscribeClient_onQueryCommonSubscribeListRsp_EventArgs {
    private final int result;
    private final long uid;
    private final long objectId;
    /**
     * Each entry is a map keyed by Uint32 values. The list and its maps are stored by reference,
     * so none of them is copied or checked for null here.
     */
    private final List<Map<Uint32, String>> anchorList;

    /**
     * uid and objectId are both long, so swapping them at a call site compiles but delivers the
     * ids reversed.
     */
    public ICommonsubscribeClient_onQueryCommonSubscribeListRsp_EventArgs(
            int result,
            long uid,
            long objectId,
            List<Map<Uint32, String>> anchorList) {
        this.result = result;
        this.uid = uid;
        this.objectId = objectId;
        this.anchorList = anchorList;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public long getObjectId() {
        return objectId;
    }

    public List<Map<Uint32, String>> getAnchorList() {
        return anchorList;
    }
}
