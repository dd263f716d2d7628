// Stand-in for the app's cores: the device report core: the statistics server is not reached, so nothing is sent.
package com.yymobile.core.reportdeviceinfo;

import android.content.Context;

public class ReportDeviceCoreImpl implements ReportDeviceCore {
    @Override
    public void reportDeviceInfo(Context context) {
    }
}
