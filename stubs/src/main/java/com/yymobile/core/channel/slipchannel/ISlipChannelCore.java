// Stand-in for the app's cores: ISlipChannelCore, the channels a user can swipe through once inside a live channel.
package com.yymobile.core.channel.slipchannel;

import java.util.ArrayList;

public interface ISlipChannelCore {
    void setSlipParam(int source, SlipParam param);
    void sendLiveUids(ArrayList<Long> uids, String biz, int moduleId, String type);
}
