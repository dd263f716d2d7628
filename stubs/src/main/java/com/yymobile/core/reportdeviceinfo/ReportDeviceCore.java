// Stand-in for the app's cores: ReportDeviceCore, reports the device's details to the statistics server.
package com.yymobile.core.reportdeviceinfo;

import android.content.Context;

public interface ReportDeviceCore {
    void reportDeviceInfo(Context context);
}
