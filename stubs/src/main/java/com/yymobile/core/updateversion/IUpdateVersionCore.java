// Stand-in for the app's cores: IUpdateVersionCore, the plug-in version check at start-up.
package com.yymobile.core.updateversion;

public interface IUpdateVersionCore {
    void setMainClssState(boolean shown);
    void checkRequest();
}
