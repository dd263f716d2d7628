// Stand-in for the app's cores: BaseEnv, the service environment choice shared by Env.
package com.yymobile.core;

public class BaseEnv {

    public enum SvcSetting {
        Dev, Product, Test
    }

    protected SvcSetting mSvcSetting = SvcSetting.Product;

    public SvcSetting getSvcSetting() {
        return mSvcSetting;
    }

    public void setSvcSetting(SvcSetting setting) {
        mSvcSetting = setting == null ? SvcSetting.Product : setting;
    }
}
