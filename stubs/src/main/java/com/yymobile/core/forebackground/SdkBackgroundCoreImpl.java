// Stand-in for the app's cores: the SDK background core: no SDK of the host runs here, so there is nothing to switch.
package com.yymobile.core.forebackground;

public class SdkBackgroundCoreImpl implements ISdkBackgroundCore {
    @Override
    public void changeToBackground() {
    }
}
