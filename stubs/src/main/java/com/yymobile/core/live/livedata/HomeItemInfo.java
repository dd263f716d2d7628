// Stand-in for the app's cores: HomeItemInfo, one item (live, replay, short video, programme) of the live home page.
package com.yymobile.core.live.livedata;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeItemInfo implements Parcelable {
    public int id;
    public int type;
    public int moduleId;
    public int pos;
    public long uid;
    public long sid;
    public long ssid;
    public String tpl;
    public String token;
    public String name;
    public String desc;
    public String avatar;
    public String thumb;
    public String thumb2;
    public String tag;
    public int tagStyle;
    public int users;
    public int recommend;
    public String pid;
    public String url;
    public String resUrl;
    public String dpi;
    public String streamInfo;
    public int eventId;
    public boolean isFollow;
    public int calendarStatus;
    public String calendarTitle;
    public String calendarUrl;
    public long timeStart;

    public HomeItemInfo() {
    }

    protected HomeItemInfo(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        moduleId = in.readInt();
        pos = in.readInt();
        uid = in.readLong();
        sid = in.readLong();
        ssid = in.readLong();
        tpl = in.readString();
        token = in.readString();
        name = in.readString();
        desc = in.readString();
        avatar = in.readString();
        thumb = in.readString();
        thumb2 = in.readString();
        tag = in.readString();
        tagStyle = in.readInt();
        users = in.readInt();
        recommend = in.readInt();
        pid = in.readString();
        url = in.readString();
        resUrl = in.readString();
        dpi = in.readString();
        streamInfo = in.readString();
        eventId = in.readInt();
        isFollow = in.readInt() != 0;
        calendarStatus = in.readInt();
        calendarTitle = in.readString();
        calendarUrl = in.readString();
        timeStart = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(moduleId);
        dest.writeInt(pos);
        dest.writeLong(uid);
        dest.writeLong(sid);
        dest.writeLong(ssid);
        dest.writeString(tpl);
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(avatar);
        dest.writeString(thumb);
        dest.writeString(thumb2);
        dest.writeString(tag);
        dest.writeInt(tagStyle);
        dest.writeInt(users);
        dest.writeInt(recommend);
        dest.writeString(pid);
        dest.writeString(url);
        dest.writeString(resUrl);
        dest.writeString(dpi);
        dest.writeString(streamInfo);
        dest.writeInt(eventId);
        dest.writeInt(isFollow ? 1 : 0);
        dest.writeInt(calendarStatus);
        dest.writeString(calendarTitle);
        dest.writeString(calendarUrl);
        dest.writeLong(timeStart);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeItemInfo> CREATOR = new Creator<HomeItemInfo>() {
        @Override
        public HomeItemInfo createFromParcel(Parcel in) {
            return new HomeItemInfo(in);
        }

        @Override
        public HomeItemInfo[] newArray(int size) {
            return new HomeItemInfo[size];
        }
    };

    /** The stream description as JSON text, or "" when there is none. */
    public String getStreamInfoJsonStr() {
        return streamInfo == null ? "" : streamInfo;
    }
}
