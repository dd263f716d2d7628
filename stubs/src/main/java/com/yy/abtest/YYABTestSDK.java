// Stand-in for the app's SDK: the A/B test client's entry (the client here is YYABTestClient; no A/B server).
package com.yy.abtest;

import com.yy.abtest.core.YYABTestClient;

public abstract class YYABTestSDK {
    private static final YYABTestClient CLIENT = new YYABTestClient();

    public static YYABTestSDK getInstance() {
        return CLIENT;
    }

    /** The client's settings; changes take effect on apply(). */
    public abstract Config config();

    public abstract long getUid();

    public static class Config {
        private final YYABTestSDK mSdk;
        private long mUid;
        private boolean mUidSet;

        protected Config(YYABTestSDK sdk, long uid) {
            mSdk = sdk;
            mUid = uid;
        }

        public Config setUid(long uid) {
            mUid = uid;
            mUidSet = true;
            return this;
        }

        public void apply() {
            if (mUidSet) {
                mSdk.applyUid(mUid);
            }
        }
    }

    protected abstract void applyUid(long uid);
}
