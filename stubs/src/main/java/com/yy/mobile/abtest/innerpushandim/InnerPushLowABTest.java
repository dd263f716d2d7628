// Stand-in for the app's SDK: an in-app push A/B layer (default group): keeps the latest config it was given.
package com.yy.mobile.abtest.innerpushandim;

import com.duowan.mobile.main.kinds.Kind;

public class InnerPushLowABTest implements Kind {
    private volatile InnerPushConfig mConfig = new InnerPushConfig();

    @Override
    public String getName() {
        return "InnerPushLowABTest";
    }

    public void updateConfig(InnerPushConfig config) {
        if (config != null) {
            mConfig = config;
        }
    }

    public InnerPushConfig getConfig() {
        return mConfig;
    }
}
