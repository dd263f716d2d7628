// Stand-in for the app's cores: the update core without the update server: no check is answered and no version is offered.
package com.yymobile.core.update;

public class UpdateCoreImpl implements IUpdateCore {
    private volatile boolean mLaterInstall;

    @Override
    public void update(UpdateRequest request, boolean force) {
    }

    @Override
    public NewUpdateInfo getUpdateInfo() {
        return null;
    }

    @Override
    public void setLaterInstall(boolean later) {
        mLaterInstall = later;
    }
}
