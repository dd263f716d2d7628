// Stand-in for the app's cores: ISplashCore, the splash screen advertisement.
package com.yymobile.core.splash;

public interface ISplashCore {
    void querySplashAd();
}
