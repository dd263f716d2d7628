// Stand-in for the app's SDK: the A/B test client; keeps the user id set through config() (no A/B server).
package com.yy.abtest.core;

import com.yy.abtest.YYABTestSDK;

public class YYABTestClient extends YYABTestSDK {
    private volatile long mUid;
    private volatile boolean mDebug;

    @Override
    public Config config() {
        return new Config(this, mUid) {
        };
    }

    @Override
    protected void applyUid(long uid) {
        mUid = uid;
    }

    @Override
    public long getUid() {
        return mUid;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }
}
