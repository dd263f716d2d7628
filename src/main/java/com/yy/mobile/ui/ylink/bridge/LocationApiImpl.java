/*
 * Forwards location requests to the ILocationCore from CoreFactory. When that core is unavailable
 * it does nothing or returns null.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ylink.bridge.coreapi.LocationApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.foundation.ILocationCore;
import com.yymobile.core.foundation.LocationCache;

public class LocationApiImpl extends LocationApi {
    /**
     * Task id and retry count pass through unchanged; the method is void, so any result arrives
     * through the core and not as a return value.
     */
    public void getRealRecentLocation(long taskId, int retryTime) {
        ILocationCore locationCore = CoreFactory.getCore(ILocationCore.class);
        if (locationCore != null) {
            locationCore.getRealRecentLocation(taskId, retryTime);
        }
    }

    @Override
    public LocationCache getPersistCacheLocation() {
        ILocationCore locationCore = CoreFactory.getCore(ILocationCore.class);
        if (locationCore != null) {
            return locationCore.getPersistCacheLocation();
        }
        // Null here means no location core, which callers cannot tell apart from a core that
        // itself returns null.
        return null;
    }
}
