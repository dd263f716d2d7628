// Stand-in for the app's cores: ArtistNameInfo, an anchor's stage name, its date, style and guild.
package com.yymobile.core.artist;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.io.Serializable;
import java.util.Vector;

public class ArtistNameInfo implements Serializable {
    public long uid;
    public String artistName;
    public Uint32 artistNameDate;
    /** Index into styleList, as text. */
    public String artistStyle;
    public String guild;
    public Vector<String> styleList;
}
