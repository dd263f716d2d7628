// Stand-in for the app's SDK: one followed anchor's live notice (a live that started or is scheduled).
package com.yy.mobile.ui.basicfunction.livenotice.model;

public class SubscriptionInfo {
    public long liveId;
    public long sid;
    public long ssid;
    public String thumb = "";
    public String liveName = "";
    public String stageName = "";
    public int liveType;
    public String liveDesc = "";
    public String templateId = "";
    public String token = "";
    public int liveTime;
    public String anchorAuthV;
    public boolean isLove;

    public String getName() {
        return liveName;
    }

    @Override
    public String toString() {
        return "SubscriptionInfo{liveId=" + liveId + ", sid=" + sid + ", ssid=" + ssid + ", name=" + liveName + "}";
    }
}
