// Stand-in for the app's cores: AnchorReplayInfo, one page of an anchor's live replays.
package com.yymobile.core.mobilelive;

import java.util.ArrayList;
import java.util.List;

public class AnchorReplayInfo {

    public static class AnchorReplayPageInfo {
        public String liveId;
        public long anchorUid;
        public String title;
        public String imageUrl;
        public String videoUrl;
        /** Start time in seconds. */
        public long startTime;
    }

    public List<AnchorReplayPageInfo> replayList = new ArrayList<>();
    public boolean lastPage;

    public boolean isLastPage() {
        return lastPage;
    }
}
