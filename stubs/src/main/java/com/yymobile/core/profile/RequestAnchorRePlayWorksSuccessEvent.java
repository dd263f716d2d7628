// Stand-in for the app's cores: bus event with a page of an anchor's replays.
package com.yymobile.core.profile;

import java.util.List;

public class RequestAnchorRePlayWorksSuccessEvent {
    private final List<WorksInfo> works;
    private final boolean hasMore;

    public RequestAnchorRePlayWorksSuccessEvent(List<WorksInfo> works, boolean hasMore) {
        this.works = works;
        this.hasMore = hasMore;
    }

    public List<WorksInfo> getWorks() {
        return works;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
