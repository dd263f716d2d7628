// Stand-in for the app's cores: TopicDetailInfo, a topic page: its banner, texts and items.
package com.yymobile.core.live.livedata;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class TopicDetailInfo implements Parcelable {
    public String topicName;
    public String topicDesc;
    public String bannerUrl;
    public boolean isLastPage;
    public ArrayList<HomeItemInfo> dataList = new ArrayList<>();

    public TopicDetailInfo() {
    }

    protected TopicDetailInfo(Parcel in) {
        topicName = in.readString();
        topicDesc = in.readString();
        bannerUrl = in.readString();
        isLastPage = in.readInt() != 0;
        in.readTypedList(dataList, HomeItemInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicName);
        dest.writeString(topicDesc);
        dest.writeString(bannerUrl);
        dest.writeInt(isLastPage ? 1 : 0);
        dest.writeTypedList(dataList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicDetailInfo> CREATOR = new Creator<TopicDetailInfo>() {
        @Override
        public TopicDetailInfo createFromParcel(Parcel in) {
            return new TopicDetailInfo(in);
        }

        @Override
        public TopicDetailInfo[] newArray(int size) {
            return new TopicDetailInfo[size];
        }
    };

    public boolean isLastPage() {
        return isLastPage;
    }
}
