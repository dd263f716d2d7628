// Stand-in for the app's cores: the tiny-video settings core without a server: a run turns the switches on with the
// system properties "tinyvideo.switch" and "tinyvideo.whitelist" (true); else both stay off.
package com.yymobile.core.foundation;

public class TinyVideoConfigCoreImpl implements ITinyVideoConfigCore {
    @Override
    public boolean isTinyVideoSwitchOpened() {
        return Boolean.getBoolean("tinyvideo.switch");
    }

    @Override
    public boolean isTinyVideoWhiteListExisted() {
        return Boolean.getBoolean("tinyvideo.whitelist");
    }
}
