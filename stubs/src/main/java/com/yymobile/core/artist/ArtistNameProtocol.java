// Stand-in for the app's cores: ArtistNameProtocol, the keys of the artist properties a user can set.
package com.yymobile.core.artist;

import com.yy.mobile.yyprotocol.core.Uint32;

public class ArtistNameProtocol {
    public static class PSetUserArtistPropReq {
        public static final Uint32 ARTISTNAME_KEY_NAME = new Uint32(1);
        public static final Uint32 ARTISTNAME_KEY_STYLE = new Uint32(2);
    }
}
