// Stand-in for the app's cores: the slip-channel core keeps the swipe lists callers set, by source; reporting seen channels needs the server.
package com.yymobile.core.channel.slipchannel;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SlipChannelCoreImpl implements ISlipChannelCore {
    private final Map<Integer, SlipParam> mParams = new ConcurrentHashMap<>();

    @Override
    public void setSlipParam(int source, SlipParam param) {
        if (param != null) {
            mParams.put(source, param);
        }
    }

    @Override
    public void sendLiveUids(ArrayList<Long> uids, String biz, int moduleId, String type) {
    }
}
