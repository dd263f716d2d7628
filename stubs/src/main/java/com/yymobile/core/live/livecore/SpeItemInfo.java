// Stand-in for the app's cores: SpeItemInfo, a programme preview or a topic of the live home page.
package com.yymobile.core.live.livecore;

public class SpeItemInfo {
    public long id;
    public long uid;
    public int viewType;
    public String biz;
    public String name;
    public String title;
    public String desc;
    public String cycleTips;
    public String thumb;
    public String pic;
    public String url;
    public String video;
    public int previewType;
    public int fans;
    public int eventId;
    public boolean isFollow;
    public int calendarStatus;
    public String calendarTitle;
    public String calendarUrl;
    public long timeStart;
}
