// Stand-in for the app's cores: the splash core: ad services are not part of this build, so no splash ad is fetched.
package com.yymobile.core.splash;

public class SplashCoreImpl implements ISplashCore {
    @Override
    public void querySplashAd() {
    }
}
