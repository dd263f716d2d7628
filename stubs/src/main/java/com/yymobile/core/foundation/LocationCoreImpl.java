// Stand-in for the app's cores: the location core without a location service: it keeps the last location the device gave (ILocationClient_onReceiveLocation_EventArgs on the bus) and answers with it; it requests none.
package com.yymobile.core.foundation;

import com.yy.mobile.RxBus;

public class LocationCoreImpl implements ILocationCore {
    private volatile LocationCache mLocation;

    public LocationCoreImpl() {
        RxBus.getDefault().register(ILocationClient_onReceiveLocation_EventArgs.class)
                .subscribe(e -> mLocation = e.getLocation());
    }

    @Override
    public LocationCache getCacheRecentLocationInfo() {
        return mLocation;
    }

    @Override
    public LocationCache getPersistCacheLocation() {
        return null;
    }

    @Override
    public LocationCache getRecentLocationInfo(long taskId, int retryTime) {
        return mLocation;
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
