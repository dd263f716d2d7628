// Stand-in for the app's cores: SlipParam, the list of channels to swipe through and the chosen location.
package com.yymobile.core.channel.slipchannel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SlipParam implements Parcelable {
    private List<SlipChannelInfo> slipChannelInfos = new ArrayList<>();
    private String location;

    public SlipParam() {
    }

    public SlipParam(List<SlipChannelInfo> slipChannelInfos, String location) {
        setSlipChannelInfos(slipChannelInfos);
        this.location = location;
    }

    protected SlipParam(Parcel in) {
        in.readTypedList(slipChannelInfos, SlipChannelInfo.CREATOR);
        location = in.readString();
    }

    public void setSlipChannelInfos(List<SlipChannelInfo> infos) {
        slipChannelInfos = infos == null ? new ArrayList<SlipChannelInfo>() : new ArrayList<>(infos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(slipChannelInfos);
        dest.writeString(location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SlipParam> CREATOR = new Creator<SlipParam>() {
        @Override
        public SlipParam createFromParcel(Parcel in) {
            return new SlipParam(in);
        }

        @Override
        public SlipParam[] newArray(int size) {
            return new SlipParam[size];
        }
    };
}
