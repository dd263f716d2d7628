// Stand-in for the app's cores: SlipChannelInfo, a live channel one can swipe to from inside a channel.
package com.yymobile.core.channel.slipchannel;

import android.os.Parcel;
import android.os.Parcelable;

import com.yymobile.core.live.livedata.HomeItemInfo;

public class SlipChannelInfo implements Parcelable {
    public long uid;
    public long sid;
    public long ssid;
    public String tpl;

    public SlipChannelInfo(long uid, long sid, long ssid, String tpl) {
        this.uid = uid;
        this.sid = sid;
        this.ssid = ssid;
        this.tpl = tpl;
    }

    public SlipChannelInfo(HomeItemInfo info) {
        this(info.uid, info.sid, info.ssid, info.tpl);
    }

    protected SlipChannelInfo(Parcel in) {
        this(in.readLong(), in.readLong(), in.readLong(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(sid);
        dest.writeLong(ssid);
        dest.writeString(tpl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SlipChannelInfo> CREATOR = new Creator<SlipChannelInfo>() {
        @Override
        public SlipChannelInfo createFromParcel(Parcel in) {
            return new SlipChannelInfo(in);
        }

        @Override
        public SlipChannelInfo[] newArray(int size) {
            return new SlipChannelInfo[size];
        }
    };
}
