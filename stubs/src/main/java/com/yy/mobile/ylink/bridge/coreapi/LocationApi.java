// Stand-in for the app's SDK: the host bridge API LocationApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import com.yymobile.core.foundation.LocationCache;

public abstract class LocationApi extends BaseApi {
    public abstract void getRealRecentLocation(long taskId, int retryTime);
    public abstract LocationCache getPersistCacheLocation();
}

