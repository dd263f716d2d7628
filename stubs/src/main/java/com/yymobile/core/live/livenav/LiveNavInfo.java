// Stand-in for the app's cores: LiveNavInfo, a tab of the live home page and its sub-tabs.
package com.yymobile.core.live.livenav;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class LiveNavInfo implements Parcelable {
    public String biz;
    public String name;
    public int serv;
    public ArrayList<SubLiveNavItem> navs = new ArrayList<>();

    public LiveNavInfo() {
    }

    protected LiveNavInfo(Parcel in) {
        biz = in.readString();
        name = in.readString();
        serv = in.readInt();
        in.readTypedList(navs, SubLiveNavItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(biz);
        dest.writeString(name);
        dest.writeInt(serv);
        dest.writeTypedList(navs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveNavInfo> CREATOR = new Creator<LiveNavInfo>() {
        @Override
        public LiveNavInfo createFromParcel(Parcel in) {
            return new LiveNavInfo(in);
        }

        @Override
        public LiveNavInfo[] newArray(int size) {
            return new LiveNavInfo[size];
        }
    };

    public List<SubLiveNavItem> getNavs() {
        return navs;
    }
}
