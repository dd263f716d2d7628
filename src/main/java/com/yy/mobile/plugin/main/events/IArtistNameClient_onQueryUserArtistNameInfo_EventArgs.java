/*
 * Immutable payload for a user artist-name query result. It carries eight values, from the result
 * code to an extension map, each set once in the constructor and returned unchanged by its getter.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;
import java.util.Vector;

/** Bus event for {@code IArtistNameClient.onQueryUserArtistNameInfo}. */
public class IArtistNameClient_onQueryUserArtistNameInfo_EventArgs {
    /**
     * result is a long here, unlike the int result codes of the IArtistClient events.
     */
    private final long result;
    private final long uid;
    private final String artistName;
    private final long artistNameDate;
    private final int artistStyle;
    private final Vector<String> styleList;
    private final String guild;
    private final Map<String, String> extendInfo;

    /**
     * The longs result, uid and artistNameDate, and the Strings artistName and guild, can be
     * swapped without a compile error, so callers must keep this order.
     */
    public IArtistNameClient_onQueryUserArtistNameInfo_EventArgs(
            long result,
            long uid,
            String artistName,
            long artistNameDate,
            int artistStyle,
            Vector<String> styleList,
            String guild,
            Map<String, String> extendInfo) {
        this.result = result;
        this.uid = uid;
        this.artistName = artistName;
        this.artistNameDate = artistNameDate;
        this.artistStyle = artistStyle;
        this.styleList = styleList;
        this.guild = guild;
        this.extendInfo = extendInfo;
    }

    public long getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public String getArtistName() {
        return artistName;
    }

    public long getArtistNameDate() {
        return artistNameDate;
    }

    public int getArtistStyle() {
        return artistStyle;
    }

    /**
     * styleList and extendInfo are returned as the same objects passed in, not copies.
     */
    public Vector<String> getStyleList() {
        return styleList;
    }

    public String getGuild() {
        return guild;
    }

    public Map<String, String> getExtendInfo() {
        return extendInfo;
    }
}
