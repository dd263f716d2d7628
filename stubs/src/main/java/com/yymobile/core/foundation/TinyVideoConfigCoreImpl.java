// Stand-in for the app's cores: the tiny-video settings core without a server: both switches stay off.
package com.yymobile.core.foundation;

public class TinyVideoConfigCoreImpl implements ITinyVideoConfigCore {
    @Override
    public boolean isTinyVideoSwitchOpened() {
        return false;
    }

    @Override
    public boolean isTinyVideoWhiteListExisted() {
        return false;
    }
}
