// Stand-in for the app's cores: ILocationCore, the device's location (cached and on request; answers come as ILocationClient_onReceiveLocation_EventArgs).
package com.yymobile.core.foundation;

public interface ILocationCore {
    LocationCache getCacheRecentLocationInfo();
    LocationCache getPersistCacheLocation();
    LocationCache getRecentLocationInfo(long taskId, int retryTime);
    void getRealRecentLocation(long taskId, int retryTime);
    void launchGetLocationIfHasPermission(long taskId, int retryTime);
    boolean isLocationValid(int type);
}
