// Stand-in for the app's cores: the location core without a location service: there is no cached location and no request is answered.
package com.yymobile.core.foundation;

public class LocationCoreImpl implements ILocationCore {
    @Override
    public LocationCache getCacheRecentLocationInfo() {
        return null;
    }

    @Override
    public LocationCache getPersistCacheLocation() {
        return null;
    }

    @Override
    public LocationCache getRecentLocationInfo(long taskId, int retryTime) {
        return null;
    }

    @Override
    public void getRealRecentLocation(long taskId, int retryTime) {
    }

    @Override
    public void launchGetLocationIfHasPermission(long taskId, int retryTime) {
    }

    @Override
    public boolean isLocationValid(int type) {
        return false;
    }
}
