// Stand-in for the app's cores: MyChannelInfo, a channel a user belongs to, with the user's role in it.
package com.yymobile.core.profile;

public class MyChannelInfo {
    private long topSid;
    private long subSid;
    private long topAsid;
    private String channelName;
    private String channelLogo;
    private int onlineCount;
    /** Higher means more rights (owner above anchor above manager ...). */
    private int role;
    private boolean living;

    public long getTopSid() {
        return topSid;
    }

    public long getSubSid() {
        return subSid;
    }

    public long getTopAsid() {
        return topAsid;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getRole() {
        return role;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(Boolean living) {
        this.living = living != null && living;
    }
}
