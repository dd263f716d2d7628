// Stand-in for the app's cores: EntUserInfo, a user's entertainment profile (anchor state, rooms, signing).
package com.yymobile.core.profile;

public class EntUserInfo {
    public long uid;
    public String nickName;
    /** 1 for an anchor. */
    public int userType;
    /** 1 while live. */
    public int isLiving;
    public long topId;
    public long subId;
    public long roomId;
    public long roomIdLong;
    public String lastLiveTime;
    public String signChLong;
    public String signOwName;
    public String signOwYY;
    public String signLevelIconUrl;
}
