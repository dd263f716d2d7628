// Stand-in for the app's cores: ITinyVideoConfigCore, the server's switches for the tiny-video entry.
package com.yymobile.core.foundation;

public interface ITinyVideoConfigCore {
    boolean isTinyVideoSwitchOpened();
    boolean isTinyVideoWhiteListExisted();
}
