// Stand-in for the app's cores: HomeToLiveInfo, what the home page hands on when it opens a live room.
package com.yymobile.core.live.livedata;

public class HomeToLiveInfo {
    public final long sid;
    public final long ssid;
    public final long anchorUid;
    public final String tpl;
    public final String token;
    public final String desc;
    public final String streamInfo;
    public final int recommend;
    public final int from;
    public final int liveType;

    private HomeToLiveInfo(Builder b) {
        sid = b.sid;
        ssid = b.ssid;
        anchorUid = b.anchorUid;
        tpl = b.tpl;
        token = b.token;
        desc = b.desc;
        streamInfo = b.streamInfo;
        recommend = b.recommend;
        from = b.from;
        liveType = b.liveType;
    }

    public static class Builder {
        private final long sid;
        private final long ssid;
        private long anchorUid;
        private String tpl;
        private String token;
        private String desc;
        private String streamInfo;
        private int recommend;
        private int from;
        private int liveType;

        public Builder(long sid, long ssid) {
            this.sid = sid;
            this.ssid = ssid;
        }

        public Builder recomed(int recommend) {
            this.recommend = recommend;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder from(int from) {
            this.from = from;
            return this;
        }

        public Builder tpl(String tpl) {
            this.tpl = tpl;
            return this;
        }

        public Builder anchorUid(long uid) {
            this.anchorUid = uid;
            return this;
        }

        public Builder liveType(int type) {
            this.liveType = type;
            return this;
        }

        public Builder streamInfo(String info) {
            this.streamInfo = info;
            return this;
        }

        public HomeToLiveInfo create() {
            return new HomeToLiveInfo(this);
        }
    }
}
