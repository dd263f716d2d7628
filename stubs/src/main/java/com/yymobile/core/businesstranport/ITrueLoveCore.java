// Stand-in for the app's cores: ITrueLoveCore, the "true love" fan club queries (server side).
package com.yymobile.core.businesstranport;

public interface ITrueLoveCore {
    void queryAnchorFansNum(long anchorUid);
}
