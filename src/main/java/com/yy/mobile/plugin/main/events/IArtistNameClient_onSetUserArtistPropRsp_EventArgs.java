/*
 * Immutable payload holding only the long result of setting a user's artist property.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IArtistNameClient.onSetUserArtistPropRsp}. */
public class IArtistNameClient_onSetUserArtistPropRsp_EventArgs {
    private final long result;

    public IArtistNameClient_onSetUserArtistPropRsp_EventArgs(long result) {
        this.result = result;
    }

    public long getResult() {
        return result;
    }
}
