// Stand-in for the app's cores: bus event of a location found for a request (task id).
package com.yymobile.core.foundation;

public class ILocationClient_onReceiveLocation_EventArgs {
    private final long mTaskID;
    private final LocationCache mLocation;

    public ILocationClient_onReceiveLocation_EventArgs(long taskID, LocationCache location) {
        mTaskID = taskID;
        mLocation = location;
    }

    public long getTaskID() {
        return mTaskID;
    }

    public LocationCache getLocation() {
        return mLocation;
    }
}
