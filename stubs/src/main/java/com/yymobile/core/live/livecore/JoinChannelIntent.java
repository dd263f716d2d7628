// Stand-in for the app's cores: JoinChannelIntent, what is needed to enter a live channel; joinChannel hands it to
// the channel core.
package com.yymobile.core.live.livecore;

import android.content.Context;

import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.IChannelLinkCore;

import java.util.HashMap;
import java.util.Map;

public class JoinChannelIntent {
    public final long sid;
    public final long ssid;
    public final long anchorUid;
    public final String templateId;
    public final String token;
    public final String thumb;
    public final int type;
    public final int src;
    public final int isOnLive;
    public final Map<String, String> extendInfo;

    private JoinChannelIntent(Builder b) {
        sid = b.sid;
        ssid = b.ssid;
        anchorUid = b.anchorUid;
        templateId = b.templateId;
        token = b.token;
        thumb = b.thumb;
        type = b.type;
        src = b.src;
        isOnLive = b.isOnLive;
        extendInfo = b.extendInfo;
    }

    public static Builder instance(long sid, long ssid) {
        return new Builder(sid, ssid);
    }

    /** Enters the channel through the channel core (nothing happens when none is registered). */
    public void joinChannel(Context context) {
        IChannelLinkCore core = ICoreManagerBase.getChannelLinkCore();
        if (core != null) {
            Map<String, String> extend = new HashMap<>(extendInfo);
            extend.put("src", String.valueOf(src));
            if (token != null) {
                extend.put("token", token);
            }
            core.joinChannel(sid, ssid, templateId, extend);
        }
    }

    public static class Builder {
        private final long sid;
        private final long ssid;
        private long anchorUid;
        private String templateId = "";
        private String token;
        private String thumb;
        private int type;
        private int src;
        private int isOnLive = -1;
        private final Map<String, String> extendInfo = new HashMap<>();

        Builder(long sid, long ssid) {
            this.sid = sid;
            this.ssid = ssid;
        }

        public Builder anchorUid(long uid) {
            anchorUid = uid;
            return this;
        }

        public Builder templateId(String id) {
            templateId = id == null ? "" : id;
            return this;
        }

        public Builder templateId(long id) {
            return templateId(String.valueOf(id));
        }

        public Builder token(String t) {
            token = t;
            return this;
        }

        public Builder thumb(String url) {
            thumb = url;
            return this;
        }

        public Builder type(int t) {
            type = t;
            return this;
        }

        public Builder src(int s) {
            src = s;
            return this;
        }

        public Builder setIsOnlive(int living) {
            isOnLive = living;
            return this;
        }

        public Builder extendInfo(Map<String, String> extend) {
            if (extend != null) {
                extendInfo.putAll(extend);
            }
            return this;
        }

        public JoinChannelIntent build() {
            return new JoinChannelIntent(this);
        }
    }
}
