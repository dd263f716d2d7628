// Stand-in for the app's cores: QueryBuddyRemarkEventArgs, bus event: the remarks the user gave friends, by friend uid.
package com.yymobile.core.im.event;

import java.util.Map;

public class QueryBuddyRemarkEventArgs {
    private final Map<Long, String> buddyRemarkList;

    public QueryBuddyRemarkEventArgs(Map<Long, String> buddyRemarkList) {
        this.buddyRemarkList = buddyRemarkList;
    }

    public Map<Long, String> getBuddyRemarkList() {
        return buddyRemarkList;
    }
}
