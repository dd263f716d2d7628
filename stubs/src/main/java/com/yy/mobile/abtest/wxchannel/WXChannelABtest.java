// Stand-in for the app's SDK: the WeChat-channel A/B layer (default group): monitoring is a flag only.
package com.yy.mobile.abtest.wxchannel;

import com.duowan.mobile.main.kinds.Kind;

public class WXChannelABtest implements Kind {
    private volatile boolean mMonitoring;

    @Override
    public String getName() {
        return "WXChannelABtest";
    }

    public void startMonitor() {
        mMonitoring = true;
    }
}
