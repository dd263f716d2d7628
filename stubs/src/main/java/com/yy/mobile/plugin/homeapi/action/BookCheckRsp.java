// Stand-in for the app's SDK: answer to a booking (follow a scheduled live) request.
package com.yy.mobile.plugin.homeapi.action;

public class BookCheckRsp {
    private final int result;
    private final int eventId;
    private final boolean isFollow;

    public BookCheckRsp(int result, int eventId, boolean isFollow) {
        this.result = result;
        this.eventId = eventId;
        this.isFollow = isFollow;
    }

    public int getResult() {
        return result;
    }

    public int getEventId() {
        return eventId;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
