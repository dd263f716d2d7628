// Stand-in for the app's cores: IArtistCore, the anchors' fans and sign-in queries (server side).
package com.yymobile.core.artist;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.List;
import java.util.Set;

public interface IArtistCore {
    void batchQueryFansNum(long uid, List<Uint32> uids);

    void queryMyFansListInfo(long uid, long anchorId);

    void queryAnchorFansList(long anchorId, int pageNo, int pageSize);

    void questArtistSignInfo(long uid, Set<Uint32> anchorIds, String extend, int a, int b, int c, int d);

    void artistSign(long uid, long anchorUid, int a, int b, int c, int d, int e, String extend);
}
