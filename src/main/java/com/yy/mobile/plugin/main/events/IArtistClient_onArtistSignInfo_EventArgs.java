/*
 * Immutable payload for an artist sign-info result: the result code, uid, a set of anchor ids and
 * an IsSignin2EntValue for each anchor id, all fixed at construction.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.artist.IsSignin2EntValue;
import java.util.Map;
import java.util.Set;

/** Bus event for {@code IArtistClient.onArtistSignInfo}. */
public class IArtistClient_onArtistSignInfo_EventArgs {
    private final int result;
    private final long uid;
    private final Set<Long> anchorIdList;
    private final Map<Long, IsSignin2EntValue> isSigninInfo;

    public IArtistClient_onArtistSignInfo_EventArgs(
            int result,
            long uid,
            Set<Long> anchorIdList,
            Map<Long, IsSignin2EntValue> isSigninInfo) {
        this.result = result;
        this.uid = uid;
        this.anchorIdList = anchorIdList;
        this.isSigninInfo = isSigninInfo;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    /**
     * The set and map getters return the objects passed in, not copies, so subscribers share them
     * with the poster and with each other.
     */
    public Set<Long> getAnchorIdList() {
        return anchorIdList;
    }

    public Map<Long, IsSignin2EntValue> getIsSigninInfo() {
        return isSigninInfo;
    }
}
