// Stand-in for the app's cores: SubLiveNavItem, a sub-tab of a live home page tab.
package com.yymobile.core.live.livenav;

import android.os.Parcel;
import android.os.Parcelable;

public class SubLiveNavItem implements Parcelable {
    public String biz;
    public String name;
    public int serv;

    public SubLiveNavItem() {
    }

    protected SubLiveNavItem(Parcel in) {
        biz = in.readString();
        name = in.readString();
        serv = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(biz);
        dest.writeString(name);
        dest.writeInt(serv);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubLiveNavItem> CREATOR = new Creator<SubLiveNavItem>() {
        @Override
        public SubLiveNavItem createFromParcel(Parcel in) {
            return new SubLiveNavItem(in);
        }

        @Override
        public SubLiveNavItem[] newArray(int size) {
            return new SubLiveNavItem[size];
        }
    };
}
