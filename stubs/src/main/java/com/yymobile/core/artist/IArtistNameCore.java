// Stand-in for the app's cores: IArtistNameCore, an anchor's stage name and style.
package com.yymobile.core.artist;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.Map;

public interface IArtistNameCore {
    /** Asks for the logged-in user's artist name info; the answer comes as a bus event. */
    void queryUserArtistNameInfo(Map<String, String> extendInfo);

    void setUserArtistPropReq(Map<Uint32, String> artistProp, Map<String, String> extendInfo);

    ArtistNameInfo getArtistNameInfoMap(long uid);
}
