// Stand-in for the app's cores: the version check core without the update server: it keeps the main-screen state; the check gets no answer.
package com.yymobile.core.updateversion;

public class UpdateVersionCoreImpl implements IUpdateVersionCore {
    private volatile boolean mMainShown;

    @Override
    public void setMainClssState(boolean shown) {
        mMainShown = shown;
    }

    @Override
    public void checkRequest() {
    }
}
