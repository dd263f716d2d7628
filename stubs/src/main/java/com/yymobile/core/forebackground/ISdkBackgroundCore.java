// Stand-in for the app's cores: ISdkBackgroundCore, switches the app's SDKs to background mode when the app starts in the background.
package com.yymobile.core.forebackground;

public interface ISdkBackgroundCore {
    void changeToBackground();
}
