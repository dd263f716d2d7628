// Stand-in for the app's cores: LiveItemInfo, one live of the nearby page.
package com.yymobile.core.social.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveItemInfo implements Parcelable {

    /** A label over the cover or the title: an operation text, or the anchor's age and sex. */
    public static class NearTag {
        public String operationTag;
        public int age;
        /** 0 female, 1 male. */
        public int sex;
    }

    public int id;
    public int pos;
    public long uid;
    public long sid;
    public long ssid;
    public String tpl;
    public String token;
    public int type;
    public String name;
    public String desc;
    public String thumb;
    public String thumb2;
    public String site;
    public String tag;
    public String bgcolor;
    public String url;
    public String distance;
    public int linkMic;
    public int arGame;
    /** Not carried across a parcel. */
    public NearTag coverNearTag;
    public NearTag titleNearTag;

    public LiveItemInfo() {
    }

    protected LiveItemInfo(Parcel in) {
        id = in.readInt();
        pos = in.readInt();
        uid = in.readLong();
        sid = in.readLong();
        ssid = in.readLong();
        tpl = in.readString();
        token = in.readString();
        type = in.readInt();
        name = in.readString();
        desc = in.readString();
        thumb = in.readString();
        thumb2 = in.readString();
        site = in.readString();
        tag = in.readString();
        bgcolor = in.readString();
        url = in.readString();
        distance = in.readString();
        linkMic = in.readInt();
        arGame = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pos);
        dest.writeLong(uid);
        dest.writeLong(sid);
        dest.writeLong(ssid);
        dest.writeString(tpl);
        dest.writeString(token);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(thumb);
        dest.writeString(thumb2);
        dest.writeString(site);
        dest.writeString(tag);
        dest.writeString(bgcolor);
        dest.writeString(url);
        dest.writeString(distance);
        dest.writeInt(linkMic);
        dest.writeInt(arGame);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveItemInfo> CREATOR = new Creator<LiveItemInfo>() {
        @Override
        public LiveItemInfo createFromParcel(Parcel in) {
            return new LiveItemInfo(in);
        }

        @Override
        public LiveItemInfo[] newArray(int size) {
            return new LiveItemInfo[size];
        }
    };
}
