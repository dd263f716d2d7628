// Stand-in for the app's SDK: bus event that the personal page is joining an anchor's live room.
package com.yy.mobile.event;

public class NewPersonPageJoinLiveRoomEvent {
    private final long topId;
    private final long subId;
    private final long roomId;
    private final long roomIdLong;

    public NewPersonPageJoinLiveRoomEvent(long topId, long subId, long roomId, long roomIdLong) {
        this.topId = topId;
        this.subId = subId;
        this.roomId = roomId;
        this.roomIdLong = roomIdLong;
    }

    public long getTopId() {
        return topId;
    }

    public long getSubId() {
        return subId;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getRoomIdLong() {
        return roomIdLong;
    }
}
