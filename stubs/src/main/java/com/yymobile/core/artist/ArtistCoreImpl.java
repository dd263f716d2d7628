// Stand-in for the app's cores: the artist core without a server; queries get no answer.
package com.yymobile.core.artist;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.List;
import java.util.Set;

public class ArtistCoreImpl implements IArtistCore {
    @Override
    public void batchQueryFansNum(long uid, List<Uint32> uids) {
    }

    @Override
    public void queryMyFansListInfo(long uid, long anchorId) {
    }

    @Override
    public void queryAnchorFansList(long anchorId, int pageNo, int pageSize) {
    }

    @Override
    public void questArtistSignInfo(long uid, Set<Uint32> anchorIds, String extend, int a, int b, int c, int d) {
    }

    @Override
    public void artistSign(long uid, long anchorUid, int a, int b, int c, int d, int e, String extend) {
    }
}
