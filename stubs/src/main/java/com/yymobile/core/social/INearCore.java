// Stand-in for the app's cores: INearCore, the nearby page: its lives, the chosen place and the rows already reported.
package com.yymobile.core.social;

import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs;
import com.yymobile.core.channel.slipchannel.SlipChannelInfo;
import com.yymobile.core.social.data.ThreeLiveInfo;

import java.util.List;
import java.util.Set;

import io.reactivex.Single;

public interface INearCore {
    void requestNearByLive(int pageNo);

    Single<ISocialCoreClient_onRequestNearByLive_EventArgs> requestNearByLiveWithSingle(int pageNo);

    void requestPrvList();

    void sortPrvList(List<String> provinces);

    String getSelectedLocation();

    void setSelectedLocation(String location);

    String getGpsProvince();

    boolean getIsBDLocationValid();

    /** The channels one can swipe to from the given one. */
    List<SlipChannelInfo> getSlipData(SlipChannelInfo current);

    Set<ThreeLiveInfo> getStatisticItemInfo();

    void addStatisticItemInfo(ThreeLiveInfo info);
}
